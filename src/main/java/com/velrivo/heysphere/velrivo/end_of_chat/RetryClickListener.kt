/*
 * Snackbar retry action: it forwards the tap to the activity's presenter, which reloads the
 * agents.
 */
package com.velrivo.heysphere.velrivo.end_of_chat

import android.view.View

internal class RetryClickListener(private val activity: EndOfChatActivity) : View.OnClickListener {
    override fun onClick(view: View) = activity.presenter.retry()
}
