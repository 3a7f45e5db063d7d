/*
 * ProgressFragment gives fragments toasts and one non-cancelable progress dialog that is reused
 * across show and hide calls. After the view is destroyed it calls releaseViews, an empty hook for
 * subclasses.
 */
package com.velrivo.heysphere.velrivo.base

import android.widget.Toast
import androidx.fragment.app.Fragment
import com.velrivo.heysphere.velrivo.views.ProgressDialogFragment

open class ProgressFragment : Fragment(), ProgressView {
    private val progressDialog: ProgressDialogFragment = ProgressDialogFragment().apply {
        isCancelable = false
    }

    override fun showToast(messageId: Int) {
        context?.let { Toast.makeText(it, messageId, Toast.LENGTH_SHORT).show() }
    }

    override fun showProgress() {
        // Showing is skipped while the fragment has no fragment manager.
        fragmentManager?.let {
            progressDialog.show(it, ProgressDialogFragment::class.java.simpleName)
        }
    }

    override fun hideProgress() {
        progressDialog.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseViews()
    }

    open fun releaseViews() { /* override if necessary */
    }
}
