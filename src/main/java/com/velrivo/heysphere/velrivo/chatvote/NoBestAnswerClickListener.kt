package com.velrivo.heysphere.velrivo.chatvote

import android.view.View

internal class NoBestAnswerClickListener(private val fragment: ChatVoteFragment) : View.OnClickListener {
    /**
     * The no-best-answer choice goes to the presenter's dismissDialog(), despite the name.
     */
    override fun onClick(v: View) {
        fragment.presenter.dismissDialog()
    }
}
