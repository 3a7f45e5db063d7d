/*
 * Click handler that finishes the ModalActivity it holds, closing the modal screen.
 */
package com.velrivo.heysphere.velrivo.modal

import android.view.View

internal class FinishClickListener(private val activity: ModalActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
