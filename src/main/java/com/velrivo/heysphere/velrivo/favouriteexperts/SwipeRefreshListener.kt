/*
 * Forwards each pull-to-refresh to the presenter's hideError call; the fragment's scrollToTop is
 * what stops the spinner.
 */
package com.velrivo.heysphere.velrivo.favouriteexperts

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class SwipeRefreshListener(private val fragment: FavouritesFragment) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.presenter.hideError()
    }
}
