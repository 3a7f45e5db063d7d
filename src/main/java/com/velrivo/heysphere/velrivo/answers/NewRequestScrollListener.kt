/*
 * Hides the new-request banner once a scroll leaves the list's first row fully visible, so it goes
 * away when the user reaches the top on their own.
 */
package com.velrivo.heysphere.velrivo.answers

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velrivo.heysphere.velrivo.Id

class NewRequestScrollListener(private val answersFragment: AnswersFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The list is looked up from the fragment view, not taken from the parameter. The cast
        // needs a LinearLayoutManager, or it throws ClassCastException.
        val rv = answersFragment.requireView().findViewById<RecyclerView>(Id.rv)
        val lm = rv.layoutManager as LinearLayoutManager
        // On an empty list the call returns RecyclerView.NO_POSITION (-1), so the banner stays.
        if (lm.findFirstCompletelyVisibleItemPosition() == 0) {
            val layout = answersFragment.requireView().findViewById<FrameLayout>(Id.new_request_layout)
            layout.visibility = View.GONE
        }
    }
}
