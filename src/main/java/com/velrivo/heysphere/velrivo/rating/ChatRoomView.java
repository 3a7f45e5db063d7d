/*
 * The progress, user-detail, empty, error and chat-list states that RatingChatRoomView offers,
 * plus refresh from Refreshable.
 */
package com.velrivo.heysphere.velrivo.rating;

import com.velrivo.heysphere.velrivo.base.Refreshable;

public interface ChatRoomView extends Refreshable {

    void showProgress();

    void showUserDetails(String displayName, String imageId, String tagLine);

    void showEmptyState();

    void hideProgress();

    void showError();

    void showChatList();

    void hideChatList();
}
