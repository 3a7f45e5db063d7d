package com.velrivo.heysphere.velrivo.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page once the list is scrolled to within visibleThreshold rows of its end.
 * One request at a time: the next is asked only after the list has grown; reset() starts over
 * (after a reload). Subclasses load through fetchMoreData, onLoadMore or loadNextPage.
 */
abstract class EndlessScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val visibleThreshold: Int = 5
) : RecyclerView.OnScrollListener() {

    private var loading = false
    private var previousTotal = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val total = layoutManager.itemCount
        if (loading && total > previousTotal) loading = false
        if (!loading && shouldFetchMoreData(total, layoutManager.childCount, layoutManager.findFirstVisibleItemPosition())) {
            loading = true
            previousTotal = total
            fetchMoreData()
        }
    }

    open fun shouldFetchMoreData(totalItemCount: Int, visibleItemCount: Int, firstVisibleItemPosition: Int): Boolean =
        firstVisibleItemPosition + visibleItemCount + visibleThreshold >= totalItemCount

    open fun fetchMoreData() {
        onLoadMore()
        loadNextPage()
    }

    open fun onLoadMore() {}

    open fun loadNextPage() {}

    fun reset() {
        loading = false
        previousTotal = 0
    }
}
