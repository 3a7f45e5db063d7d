/*
 * Passes a swipe-to-refresh gesture on to the fragment's presenter.
 */
package com.velrivo.heysphere.velrivo.answers

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class RefreshListener(private val answersFragment: AnswersFragment) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        answersFragment.presenter.onRefresh()
    }
}
