/*
 * Asks the presenter for the next page each time the EndlessScrollListener base, tracking
 * endlessLayoutManager, calls onLoadMore.
 */
package com.velrivo.heysphere.velrivo.answers

import androidx.recyclerview.widget.LinearLayoutManager
import com.velrivo.heysphere.velrivo.utils.EndlessScrollListener

class PaginationScrollListener(private val answersFragment: AnswersFragment, private val layoutManager: LinearLayoutManager, endlessLayoutManager: LinearLayoutManager) : EndlessScrollListener(endlessLayoutManager) {

    override fun onLoadMore() {
        answersFragment.presenter.onPaginationRequested()
    }
}
