/*
 * Lists the screen operations the picker logic calls on its host. They cover progress,
 * blocking-progress and submit indicators, and navigation to the terms, ask, tag, expert-tag,
 * thread and collection screens. They also cover header text, onboarding, load errors and separate
 * item-list displays for root, tag and expert modes.
 */
package com.velrivo.heysphere.velrivo.picker;

import com.velrivo.heysphere.velrivo.onboarding.OnboardingNotification;
import com.velrivo.heysphere.velrivo.picker.view_models.PickerItem;

import java.util.List;

/**
 * The view contract. PickerModule.bindPresenter returns the PickerFragment itself as this type.
 * providePickerView passes a PickerPresenter to PickerPresenterImpl as its first argument.
 */
public interface PickerPresenter {
    void showProgress();

    void hideProgress();

    void showBlockingProgress();

    void hideBlockingProgress();

    void showSubmitting();

    void hideSubmitting();

    void showSubmitButton();

    void hideSubmitButton();

    void finish();

    void openTermsScreen(int requestCode);

    void openAskScreen(int requestCode);

    void openTag(String tagId, int requestCode, String question);

    void openExpertTag(String tagId);

    void openThread(String threadId, String threadName);

    void openCollection(String collectionId, String collectionName, List<String> tagIds);

    void setHeader(String title);

    void setHeaderTitle(int titleRes);

    void showOnboarding(OnboardingNotification notification);

    void showLoadError();

    /**
     * The root, tag and expert lists arrive as PickerItem lists, the same element type that
     * PickerAdapter.setItems accepts.
     */
    void showRootItems(List<PickerItem> items);

    void showTagItems(List<PickerItem> items);

    void showExpertItems(List<PickerItem> items);

    void enterExpertMode();

    void showHeader();

    void onRefresh();

    void onSubmit();

    void showCollectionMode();

    void onMetaLoaded();

    void onMetaMissing();

    void onResume2();
}
