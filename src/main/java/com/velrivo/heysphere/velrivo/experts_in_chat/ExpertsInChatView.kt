/*
 * Marker interface that the activity implements and the presenter receives in its constructor; it
 * declares no methods.
 */
package com.velrivo.heysphere.velrivo.experts_in_chat

interface ExpertsInChatView
