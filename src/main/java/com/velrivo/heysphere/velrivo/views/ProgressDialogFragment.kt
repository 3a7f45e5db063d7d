/*
 * Dialog fragment that shows the progress layout and, once started, stretches its window to full
 * screen width with the height fitted to the content.
 */
package com.velrivo.heysphere.velrivo.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.zwerl.zwerl.R

class ProgressDialogFragment : DialogFragment() {

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
     inflater.inflate(R.layout.fragment_progress_dialog, container, true)

  override fun onStart() {
    // The dialog window is sized only after the base start has run.
    super.onStart()

    val dialog = dialog
    dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
