/*
 * Sends skip taps to the presenter's dismiss, which closes the screen.
 */
package com.velrivo.heysphere.velrivo.chat_request

import android.view.View

internal class SkipClickListener(private val activity: ChatRequestActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.presenter.dismiss()
    }
}
