/*
 * On tap, hides the new-request banner and scrolls the list back to its first row.
 */
package com.velrivo.heysphere.velrivo.answers

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.velrivo.heysphere.velrivo.Id

class NewRequestDismissClickListener(private val answersFragment: AnswersFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        // requireView throws IllegalStateException when the fragment has no view, so this must
        // only run while the view exists.
        val layout = answersFragment.requireView().findViewById<FrameLayout>(Id.new_request_layout)
        layout.visibility = View.GONE
        answersFragment.requireView().findViewById<RecyclerView>(Id.rv).scrollToPosition(0)
    }
}
