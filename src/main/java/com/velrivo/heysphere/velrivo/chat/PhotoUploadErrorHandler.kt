/*
 * On a photo upload error, re-enables sending, passes the chat_upload_failed string resource to
 * the view's selectTab, and logs the error.
 */
package com.velrivo.heysphere.velrivo.chat

import android.util.Log
import com.zwerl.zwerl.R
import io.reactivex.functions.Consumer

internal class PhotoUploadErrorHandler(private val controller: ChatPresenter) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        controller.view.enableSend()
        controller.view.selectTab(R.string.chat_upload_failed)
        Log.e(ChatPresenter.tag, "postPhotoMessage" + e.toString())
    }

}
