/*
 * Shared dialog button listener that does nothing, whichever button is pressed.
 */
package com.velrivo.heysphere.velrivo.chat

import android.content.DialogInterface

internal object NoOpDialogClickListener : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        //No op.
    }
}
