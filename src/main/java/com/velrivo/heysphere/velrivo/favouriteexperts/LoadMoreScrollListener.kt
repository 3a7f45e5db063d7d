/*
 * Endless-scroll subclass whose next-page hook calls presenter.hideEmpty. The base
 * EndlessScrollListener gets the second layout manager and the threshold, while the first is only
 * stored.
 */
package com.velrivo.heysphere.velrivo.favouriteexperts

import androidx.recyclerview.widget.LinearLayoutManager
import com.velrivo.heysphere.velrivo.utils.EndlessScrollListener

class LoadMoreScrollListener(private val fragment: FavouritesFragment, private val layoutManager: LinearLayoutManager, layoutManager2: LinearLayoutManager, visibleThreshold: Int) : EndlessScrollListener(layoutManager2, visibleThreshold) {

    override fun loadNextPage() {
        fragment.presenter.hideEmpty()
    }
}
