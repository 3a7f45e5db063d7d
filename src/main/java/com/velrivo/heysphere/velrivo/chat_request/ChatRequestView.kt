/*
 * Callbacks the presenter uses to drive the chat request screen.
 */
package com.velrivo.heysphere.velrivo.chat_request

interface ChatRequestView {
    fun showEmptyState()

    fun showLoading()

    fun finishScreen()

    fun showTitle(url: String?)

    fun showSubtitle(text: String?)

    fun showToast(info: String)

    fun showError(threadId: String)

    fun hideLoading()
}
