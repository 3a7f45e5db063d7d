/*
 * On click, calls the presenter's onBack, which sends the queued votes.
 */
package com.velrivo.heysphere.velrivo.chatvote

import android.view.View

internal class SubmitClickListener(private val fragment: ChatVoteFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.presenter.onBack()
    }
}
