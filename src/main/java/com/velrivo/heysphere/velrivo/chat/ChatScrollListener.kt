package com.velrivo.heysphere.velrivo.chat

import androidx.recyclerview.widget.RecyclerView

class ChatScrollListener internal constructor(private val activity: ChatActivity) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // showMenu runs on every scroll event while the first visible position is 0.
        if (getLinearLayoutManager(activity).findFirstVisibleItemPosition() == 0) {
            activity.showMenu()
        }
        val firstVisible = getLinearLayoutManager(activity).findFirstVisibleItemPosition()
        val lastVisible = getLinearLayoutManager(activity).findLastVisibleItemPosition()
        // Example: first visible 3 and last visible 12 gives 10, fewer than 25 items, so the flag is set if the list
        // can still scroll down. This listener never sets it to false.
        if ((lastVisible - firstVisible + 1) < getChatAdapter(activity).items.size) {
            if (recyclerView.canScrollVertically(1))
                setScrollToBottom(activity, true)
        }
    }

}
