/*
 * On click, calls voteNoBestAnswer on the fragment's presenter, which queues a NoOne vote.
 */
package com.velrivo.heysphere.velrivo.chatvote

import android.view.View

internal class NoBestAnswerClickListener(private val fragment: ChatVoteFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.presenter.voteNoBestAnswer()
    }
}
