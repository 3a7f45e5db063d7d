/*
 * Forwards taps on the accept area to the presenter's loadRequests, which starts the accept flow.
 */
package com.velrivo.heysphere.velrivo.chat_request

import android.view.View

internal class AcceptClickListener(private val activity: ChatRequestActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.presenter.loadRequests()
    }
}
