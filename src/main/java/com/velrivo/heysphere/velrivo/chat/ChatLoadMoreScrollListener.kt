package com.velrivo.heysphere.velrivo.chat

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.velrivo.heysphere.velrivo.utils.EndlessRecyclerViewScrollListener

/**
 * Each load-more event reaches isNetworkConnected() at most once while adapter.isLoadingMore stays
 * true.
 */
class ChatLoadMoreScrollListener(private val chatActivity: ChatActivity, layoutManager: LinearLayoutManager, direction: EndlessRecyclerViewScrollListener.LoadOnScrollDirection) : EndlessRecyclerViewScrollListener(layoutManager, direction) {

    override fun onLoadMore(page: Int, totalItemsCount: Int) {
        Log.d(ChatActivity.Companion.getScreenName(), "test load more")
        // The flag is set here and never cleared here; later scroll events stop until it is reset.
        if (chatActivity.adapter.loadingMore)
            return
        chatActivity.adapter.loadingMore = true

        chatActivity.isNetworkConnected().showRatingPrompt()
    }
}
