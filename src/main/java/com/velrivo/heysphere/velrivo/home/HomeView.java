/*
 * The calls the home presenter can make back on its screen: opening chats and connection requests,
 * showing a bottom sheet or the favourites tab, and checking whether a chat-related screen is on
 * top.
 */
package com.velrivo.heysphere.velrivo.home;

import com.velrivo.heysphere.velrivo.data.model.ConnectionRequest;
import com.velrivo.heysphere.velrivo.utils.BottomSheetDecorator;

public interface HomeView {

    void openChat(String threadId);

    void showBottomSheet(BottomSheetDecorator decorator);

    void showConnectionRequest(ConnectionRequest request);

    /**
     * In HomeActivity this returns true when no chat, end-of-chat or GDPR screen tops a running
     * task.
     */
    boolean isChatInForeground();

    void showFavouritesTab();

    void onDialogCancelled();
}
