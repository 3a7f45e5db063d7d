/*
 * The calls made into the rating screen's fragment: user actions such as send, attach, back and
 * refresh, paging and retry, read tracking, and lifecycle points.
 */
package com.velrivo.heysphere.velrivo.rating;

import com.velrivo.heysphere.velrivo.data.model.User;

public interface ChatRoomPresenter {

    void showContinueLayout();

    void showUserViews();

    void onLoadMore();

    void onRetry();

    void onMenuOpened();

    void onReload();

    /**
     * Takes the position of the last visible item, from which read state is recorded.
     */
    void onMessageRead(int lastVisiblePosition);

    void hideProgressBar();

    void onSendPressed();

    void onBackPressed();

    void onViewReady();

    void setMuted(boolean isMuted);

    void setTyping(boolean isEmptyMessage);

    void onAttachPressed();

    void onDestroy2();

    void onUserLoaded(User user);

    void onTabSelected(int tryPosition);

    void onRefresh();
}
