/*
 * Ignores dialog clicks, for places that need a listener but where nothing should happen.
 */
package com.velrivo.heysphere.velrivo.answers

import android.content.DialogInterface

internal object NoOpDialogClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {

    }
}
