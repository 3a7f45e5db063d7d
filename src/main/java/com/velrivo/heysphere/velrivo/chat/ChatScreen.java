package com.velrivo.heysphere.velrivo.chat;

import android.net.Uri;

import com.velrivo.heysphere.velrivo.chat.base.BaseChatContentViewModel;
import com.velrivo.heysphere.velrivo.chat.base.ChatAttendant;
import com.velrivo.heysphere.velrivo.data.model.User;
import com.velrivo.heysphere.velrivo.data.model.messages.Attachment;
import com.velrivo.heysphere.velrivo.utils.BottomSheetDecorator;

import java.util.List;
import java.util.Map;

/**
 * Nearly every method is a one-way command that returns void. Only isConnected, isVisible and
 * getItems return a value to the caller.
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
	 * Chat ids here are longs, as in removeChat and markRead.
	 */
	void openChat(long chatId);

	void showMessageAction(ChatDataSet dataSet);

	void showUserProfile(User user);

	void showBottomSheet(BottomSheetDecorator deco);

	void showDialog(String userName, String preview);

	/**
	 * This interface does not define the meaning of the int argument.
	 */
	void showTimedMessage(String message, String options, int i);

	void showOptions(List<String> options, String user);

	void showMessageMap(Map<String, String> map, BaseChatContentViewModel vm);

	/**
	 * The two booleans, position and uri are all positional, so callers must keep this exact
	 * order.
	 */
	void showMedia(boolean b, boolean b1, int position, Uri uri);

	void hideDialog();

	void selectTab(int position);

	void removeChat(long chatId);

	void setUnreadCount(int unreadCount);

	void markRead(long id);

	void showBlockedUser(User user);

	void showNotices(List<ChatAttendant> attendantList);

	List<Attachment> getItems();

	void showUsers(List<User> users);

	void showRetryButton();

	void dismiss();

	void setTitleRes(int label);

	void showSnackbar();

	void showHint();

	/**
	 * Returns a value, so a caller can branch on the screen's answer instead of only issuing
	 * commands.
	 */
	boolean isConnected();

	void showErrorCode(int errCode);

	void resetInput();

	void showScrollButton();

	boolean isVisible();

	void showNotice(String s);

	void showLoadingMore();

	void closeScreen();

	void showWarning();

	void showConfirm();
}
