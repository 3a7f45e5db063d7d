package com.velrivo.heysphere.velrivo.chat

import androidx.recyclerview.widget.RecyclerView

class ChatScrollListener internal constructor(private val activity: ChatActivity) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // showMenu runs on every scroll event while F() returns 0.
        if (getLinearLayoutManager(activity).F() == 0) {
            activity.showMenu()
        }
        val firstVisible = getLinearLayoutManager(activity).F()
        val lastVisible = getLinearLayoutManager(activity).H()
        // Example: F() 3 and H() 12 gives 10, fewer than 25 items, so the flag is set if the list
        // can still scroll down. This listener never sets it to false.
        if ((lastVisible - firstVisible + 1) < getChatAdapter(activity).items.size) {
            if (recyclerView.canScrollVertically(1))
                setScrollToBottom(activity, true)
        }
    }

}
