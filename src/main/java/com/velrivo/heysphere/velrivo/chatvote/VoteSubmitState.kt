/*
 * Mutable submit state: a vote count against a fixed maxVotes, plus status flags republished
 * through voteStateLiveData.
 */
package com.velrivo.heysphere.velrivo.chatvote

class VoteSubmitState(var votes: Int, val maxVotes: Int) {
    var isFlagged: Boolean = false
    var isLoading: Boolean = false
    var isSucceeded: Boolean = false
    var isInProgress: Boolean = false
    var isActive: Boolean = false
}
