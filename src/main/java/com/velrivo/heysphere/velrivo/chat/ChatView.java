/*
 * Declares the presenter side of the chat screen, which ChatActivity holds in its presenter field.
 * The activity forwards user events such as taps, selections and image picking to it, along with
 * Activity results and permission results. Through Refreshable it also takes on the refresh
 * contract.
 */
package com.velrivo.heysphere.velrivo.chat;

import android.content.Intent;

import com.velrivo.heysphere.velrivo.base.Refreshable;
import com.velrivo.heysphere.velrivo.chat.base.BaseChatContentViewModel;
import com.velrivo.heysphere.velrivo.chat.base.ChatAttendant;
import com.velrivo.heysphere.velrivo.chat.base.MutedMessageViewModel;
import com.velrivo.heysphere.velrivo.data.model.ChatMessage;
import com.velrivo.heysphere.velrivo.data.model.ThreadFilter;

public interface ChatView extends Refreshable
{
    void clearInput();
    void onChatRowClicked(BaseChatContentViewModel.ChatTextViewModel viewModel);
    void onMessageTapped(BaseChatContentViewModel viewModel);
    void onMentionSelected(ChatAttendant attendant);
    void onMutedMessageClicked(MutedMessageViewModel viewModel);
    void onChatTypeSelected(ThreadFilter filter, String url);
    /**
     * Takes a whole ChatMessage even though its parameter is named chatId.
     */
    void onMessageButtonClicked(ChatMessage chatId);
    void showError(String error);
    void onMessageFailed(String clientId, BaseChatContentViewModel viewModel);
    void onMessageSelected(BaseChatContentViewModel viewModel);
    void hideProgress();
    void onMessageDeleted(BaseChatContentViewModel viewModel);
    void onMessageFailedOrNull(BaseChatContentViewModel viewModel);
    void onPickImageClicked();
    void showEmptyState();
    void showRetry();
    void finishActivity();
    void showTitle(String name);
    void showSubtitle(String status);
    void scrollToBottom();
    void showRatingPrompt();
    void showArchivedState();
    void showChatPanel();
    /**
     * This overload takes no arguments, unlike the one that carries a clientId and a view model.
     */
    void onMessageFailed();
    /**
     * These two signatures match Android's Activity callbacks, so the activity can pass its
     * results straight through.
     */
    void onActivityResult(final int requestCode, final int resultCode, final Intent data);
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    void dismissDialog();
}
