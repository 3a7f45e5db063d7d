package com.velrivo.heysphere.velrivo.picker;

import com.velrivo.heysphere.velrivo.onboarding.OnboardingNotification;
import com.velrivo.heysphere.velrivo.picker.view_models.PickerItem;

import java.util.List;

/**
 * PickerModule.bindPresenter returns the PickerFragment itself as this type. providePickerView
 * passes a PickerPresenter to PickerPresenterImpl as its first argument.
 */
public interface PickerPresenter {
    void onViewAttached();

    void onViewDetached();

    void onRefresh();

    void onResume2();

    void onPause2();

    void loadTags();

    void onDialogConfirmed(String action, String tagId);

    void onDialogListConfirmed(String action, String tagId, List<String> tagNames);

    void onSearchResult(String query, int rankId, String tagId);

    void onItemClick(OnboardingNotification notification);

    void onBackPressed();

    void onDataLoaded();

    void onTagsLoaded(List<PickerItem> tags);

    void onEmptyClicked();

    void onSearchOpened();

    void onSuggestionsLoaded(List<PickerItem> tags);

    void onSearchClosed();

    void onCloseClicked();

    void onChildrenLoaded(List<PickerItem> tags);

    void onQueryChanged(String query);

    void onTagNameChanged(String name);

    void onTagSelected(int position);

    void onTagChecked(int position);

    void onAdShown();

    void onTagRemoved(int position);

    void onBannerShown();

    void onRetryClicked();

    void onBackToHome();

    void onSubmit();

    void onReset();
}
