/*
 * Builds an alert dialog whose positive button starts PickerActivity's application intent with a
 * null second argument, while cancel only closes the dialog. onCreateDialog builds a fresh dialog
 * whenever the fragment needs one, and create() takes no arguments.
 */
package com.velrivo.heysphere.velrivo.answers

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.velrivo.heysphere.velrivo.picker.PickerActivity
import com.zwerl.zwerl.R

/**
 * Asks the expert to add topics; the action opens the expert application (the topic picker).
 */
class AddTopicsDialogFragment : DialogFragment() {

    /**
     * requireContext is also called inside the click lambda, so it throws IllegalStateException if
     * the click arrives after the fragment has detached.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.answers_add_topics_dialog_title)
            .setMessage(R.string.answers_add_topics_dialog_info)
            .setPositiveButton(R.string.answers_add_topics) { _, _ ->
                startActivity(PickerActivity.createApplicationIntent(requireContext(), null))
            }
            .setNegativeButton(R.string.cancel, null)
            .create()

    companion object {
        fun create() = AddTopicsDialogFragment()
    }
}
