package com.velrivo.heysphere.velrivo.chatvote

/**
 * End of chat voting screen
 */
interface ChatVoteView
