package com.velrivo.heysphere.velrivo.chat

import android.content.DialogInterface

/**
 * Any button index goes to onLeaveConfirmed(); the index is ignored.
 */
internal class LeaveDialogClickListener(private val chatActivity: ChatActivity) :
    DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        chatActivity.isNetworkConnected().onLeaveConfirmed()
    }
}
