package com.velrivo.heysphere.velrivo.rating;

import com.velrivo.heysphere.velrivo.data.model.User;

/**
 * In ChatRoomModule's wiring the RatingFragment itself is returned as this type; no separate
 * object is created.
 */
public interface ChatRoomPresenter {

    void onResume();

    void onPause();

    void onLoadMore();

    void onRetry();

    void onMenuOpened();

    void onReload();

    void onMessageRead(int lastVisiblePosition);

    void onMediaPressed();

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
