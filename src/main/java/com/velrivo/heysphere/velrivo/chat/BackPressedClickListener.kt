/*
 * Sends any click on its view to ChatActivity.onBackPressed, whichever view fired it.
 */
package com.velrivo.heysphere.velrivo.chat

import android.view.View

internal class BackPressedClickListener(private val activity: ChatActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.onBackPressed()
    }
}
