/*
 * Declares the commands a presenter sends to the chat screen: showing and hiding panels, dialogs,
 * inputs and states, passing data such as a ChatDataSet, users and mention suggestions, and
 * reacting to chat, socket and upload events. It holds no state or logic, so each implementation
 * decides what a call does on screen. Pairs such as showSpinner and hideSpinner, enableSend and
 * disableSend, or showCountdown and hideCountdown impose no order of their own, so keeping them
 * balanced rests on the caller.
 */
package com.velrivo.heysphere.velrivo.chat;

import android.net.Uri;

import com.velrivo.heysphere.velrivo.chat.base.BaseChatContentViewModel;
import com.velrivo.heysphere.velrivo.chat.base.ChatAttendant;
import com.velrivo.heysphere.velrivo.data.model.ReplyType;
import com.velrivo.heysphere.velrivo.data.model.ThreadFilter;
import com.velrivo.heysphere.velrivo.data.model.ThreadStatus;
import com.velrivo.heysphere.velrivo.data.model.User;
import com.velrivo.heysphere.velrivo.data.model.messages.Attachment;
import com.velrivo.heysphere.velrivo.utils.BottomSheetDecorator;

import java.util.List;
import java.util.Map;

/**
 * Nearly every method is a one-way command that returns void. Only hasStoragePermission, hasCameraPermission and
 * getMentions return a value to the caller.
 */
public interface ChatScreen {

	void showSpinner();

	void hideSpinner();

	void showEmptyView();

	void showErrorDialog();

	void showNetworkError();

	void enableSend();

	void disableSend();

	void showPhotoPicker();

	void openCamera();

	void showKeyboard();

	void hideAttachmentMenu();

	void showMoreButton();

	void hidePhotoPreview();

	void showAttachmentMenu();

	void clearHistory();

	void hideKeyboard();

	void showMuteDialog();

	void showTyping();

	void hideTyping();

	void showMenu();

	void hideMenu();

	void scrollToTop();

	void showBlockDialog();

	void showContent();

	/**
	 * Chats are identified here by a long id, as they are in removeChat and markRead.
	 */
	void openChat(long chatId);

	void showMessages(ChatDataSet dataSet);

	void showUserProfile(User user);

	void showNotification(BottomSheetDecorator deco);

	void openAttendantProfile(String userName, String preview);

	void showRating(String message, String options, int i);

	void showSelectedMessages(List<String> options, String user);

	void showReportReasons(Map<String, String> map, BaseChatContentViewModel vm);

	void openImagePicker(boolean b, boolean b1, int position, Uri uri);

	void hideDialog();

	void selectTab(int position);

	void removeChat(long chatId);

	void showSavedMessageCount(int unreadCount);

	void markRead(long id);

	void showBlockedUser(User user);

	void showMentionSuggestions(List<ChatAttendant> attendantList);

	List<Attachment> getMentions();

	void showTypingUsers(List<User> users);

	void showRetryButton();

	void dismiss();

	void setTitleRes(int label);

	void showSnackbar();

	void showHint();

	boolean hasStoragePermission();

	void showErrorCode(int errCode);

	void resetInput();

	void showScrollButton();

	boolean hasCameraPermission();

	void showQueryText(String s);

	void showLoadingMore();

	void closeScreen();

	void showWarning();

	void showConfirm();

	// Called by ChatPresenter and the chat's one-class-per-lambda helpers under these names.

	void showLoading();

	void hideLoading();

	void disableMessageInput();

	void enableMessageInput();

	void enableChatActions();

	void showCountdown();

	void hideCountdown();

	/**
	 * This is declared separately from hideCountdown, so hiding the countdown and hiding its panel
	 * are distinct calls.
	 */
	void hideCountdownPanel();

	/**
	 * Both countdown methods take a long; their parameter names give the unit as seconds.
	 */
	void showCountdownDuration(long durationSeconds);

	void showRemainingTime(long remainingSeconds);

	void hideWaitingState();

	void showPendingState();

	void showUnusedState();

	void showArchived();

	void showArchivedBanner();

	void showQueryHeader();

	void showFavouriteHeader();

	void showQueryDetails();

	void showQueryBanner();

	void showReplyType(ReplyType replyType);

	void showUserStatus(User user);

	void showRecipientState(ThreadStatus threadStatus);

	/**
	 * Carries the connection state as a flag, while onConnected takes no argument.
	 */
	void onSocketEvent(boolean connected);

	void onChatLoaded();

	void onChatPaused();

	void showClosingProgress();

	/**
	 * Receives the ThreadFilter of the closed chat; a failure to close is reported through
	 * onChatCloseFailed instead.
	 */
	void onChatClosed(ThreadFilter chatType);

	void onChatCloseFailed();

	void showLeaveConfirmation();

	void showRetryDialog();

	void resetComposer();

	/**
	 * requestImagePermissions and openInviteFriends take a caller-chosen int request code, the
	 * same kind of value that ChatView's onActivityResult and onRequestPermissionsResult receive.
	 */
	void requestImagePermissions(int requestCode);

	void openInviteFriends(int requestCode);

	void showImageUploading();

	void onImageUploaded();

	void onImageUploadFailed();

	void showUser(User user);

	void onConnected();

	void showOngoingState();

	void refreshView();

	void showTextInput();

	void showReplyInput();

	void hideReplyInput();

	void showPasswordInput();

	void showPhoneNumberInput();

	void showContextOptions();

	void onThreadResolved();

	void showResolvedNotice();
}
