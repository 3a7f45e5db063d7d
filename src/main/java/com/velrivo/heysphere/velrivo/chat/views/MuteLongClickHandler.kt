/*
 * On a long press, opens the mute popup for the stored muted-message view and returns true, so the
 * press is consumed and no ordinary click follows.
 */
package com.velrivo.heysphere.velrivo.chat.views

import android.view.View
import com.velrivo.heysphere.velrivo.chat.base.MutedMessageViewModel

internal class MuteLongClickHandler(
        private val view: MutedMessageView,
        private val message: MutedMessageViewModel,
        private val listener: MutedMessageView.MuteMessageClickListener)
    : View.OnLongClickListener {

    override fun onLongClick(clickedView: View): Boolean {
        MutedMessageView.showMuteMenuFor(view, message, listener)
        return true
    }
}
