/*
 * On click, calls onEndChat on the fragment's presenter, which queues a DontKnow vote.
 */
package com.velrivo.heysphere.velrivo.chatvote

import android.view.View

internal class DontKnowClickListener(private val fragment: ChatVoteFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.presenter.onEndChat()
    }
}
