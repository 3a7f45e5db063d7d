package com.velrivo.heysphere.velrivo.chat

import android.content.DialogInterface

/**
 * Any button index goes to showArchivedState(), which ends the chat; the index is ignored.
 */
internal class LeaveDialogClickListener(private val chatActivity: ChatActivity) :
    DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        chatActivity.isNetworkConnected().showArchivedState()
    }
}
