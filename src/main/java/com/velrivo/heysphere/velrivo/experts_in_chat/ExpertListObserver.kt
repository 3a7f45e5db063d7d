/*
 * Copies each new experts list from the presenter's LiveData into the activity's adapter,
 * replacing the adapter's previous contents.
 */
package com.velrivo.heysphere.velrivo.experts_in_chat

import android.view.View
import androidx.lifecycle.Observer
import kotlinx.android.synthetic.main.activity_experts_in_chat.*

internal class ExpertListObserver(private val activity: ExpertsInChatActivity) :
    Observer<List<ExpertInChatViewModel>> {
    override fun onChanged(t: List<ExpertInChatViewModel>?) {
        showExperts(t)
    }

    private fun showExperts(experts: List<ExpertInChatViewModel>?) {
        // A null list changes nothing, so the old rows and the progress bar stay as they were. Any
        // non-null list, even an empty one, hides the progress bar.
        experts?.let {
            activity.adapter.items.clear()
            activity.adapter.items.addAll(it)
            activity.adapter.notifyDataSetChanged()
            activity.progress_bar.visibility = View.GONE
        }
    }
}
