/*
 * Dialog button listener that does nothing, so the click only closes the dialog.
 */
package com.velrivo.heysphere.velrivo.profile.public_profile

import android.content.DialogInterface

internal object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {}
}
