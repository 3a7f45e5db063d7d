/*
 * Click handler that opens the model's OpenWebLink url with an ACTION_VIEW intent, leaving the
 * sheet open.
 */
package com.velrivo.heysphere.velrivo.modal

import android.content.Intent
import android.net.Uri
import android.view.View
import com.velrivo.heysphere.velrivo.data.model.DialogAction

internal class OpenWebLinkClickListener(
    private val notification: GenericNotificationDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        val intent = Intent(Intent.ACTION_VIEW)
        // The cast holds because the dialog attaches this listener only for OpenWebLink actions.
        intent.data = Uri.parse((notification.model.action as DialogAction.OpenWebLink).url)
        v.context.startActivity(intent)
    }
}
