/*
 * Screen operations that the presenter and its consumers drive: progress, an error with retry, a
 * rating or vote fragment, the quiz launch and closing with a result.
 */
package com.velrivo.heysphere.velrivo.end_of_chat

import com.velrivo.heysphere.velrivo.chatvote.AgentInfo

interface EndOfChatView {
    fun showError()
    fun showChatFragment(queryId: String, expertAgentId: String, clientAgentId: String)
    fun showVoteFragment(queryId: String, clientAgentId: String, votableUserList: List<AgentInfo>, presenceIdList: List<String>?)
    fun showProgress()
    fun hideProgress()
    fun closeWithResult()
    fun openEathQuiz(queryId: String)

}
