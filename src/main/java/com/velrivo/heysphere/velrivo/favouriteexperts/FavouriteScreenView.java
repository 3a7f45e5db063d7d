/*
 * Declares what the favourites screen can be asked to do: show full or appended expert lists,
 * messages, empty, retry and failure states, list progress, scrolling, dialog handling and the
 * selected tab, plus the progress calls from ProgressView.
 */
package com.velrivo.heysphere.velrivo.favouriteexperts;

import com.velrivo.heysphere.velrivo.base.ProgressView;
import com.velrivo.heysphere.velrivo.favourite.presentation.FavouriteExpertItem;
import com.velrivo.heysphere.velrivo.onboarding.OnboardingNotification;

import java.util.List;

public interface FavouriteScreenView extends ProgressView {
  void showExperts(List<FavouriteExpertItem> items);
  void showMessage(String message);
  void appendExperts(List<FavouriteExpertItem> items);
  void showEmptyState();
  void hideEmptyState();
  void hideListProgress();
  void scrollToTop();
  void showRetry();
  void hideRetry();
  void showFailure();
  void dismissDialog();

  void onRemoveClick(OnboardingNotification dlg);

  void setTabPosition(int pos);
}
