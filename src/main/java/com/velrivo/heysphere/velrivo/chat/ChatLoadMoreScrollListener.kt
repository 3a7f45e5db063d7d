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
        // The flag is set here and cleared by the next message list (ChatActivity.showMessages);
        // nothing loads while it is set or when the server has no older page.
        if (chatActivity.adapter.loadingMore || !chatActivity.canLoadMore)
            return
        chatActivity.adapter.loadingMore = true

        chatActivity.isNetworkConnected().showRatingPrompt()
    }
}
