/*
 * Marker interface with no members, implemented by ExpertVoteItem and ExpertFavouriteItem.
 */
package com.velrivo.heysphere.velrivo.chatvote

interface VoteListItem
