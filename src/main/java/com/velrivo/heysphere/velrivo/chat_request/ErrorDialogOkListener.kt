/*
 * Handles OK on the error dialog by calling refresh2, which closes the screen through showLoading.
 */
package com.velrivo.heysphere.velrivo.chat_request

import android.content.DialogInterface

internal class ErrorDialogOkListener(private val activity: ChatRequestActivity) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        activity.presenter.refresh2()
    }
}
