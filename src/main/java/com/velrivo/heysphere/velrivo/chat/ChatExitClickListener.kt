/*
 * For any dialog button, ignoring its index, calls dismissDialog() on the object that
 * chatActivity.isNetworkConnected() returns.
 */
package com.velrivo.heysphere.velrivo.chat

import android.content.DialogInterface

internal class ChatExitClickListener(private val chatActivity: ChatActivity) :
    DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        chatActivity.isNetworkConnected().dismissDialog()

    }
}
