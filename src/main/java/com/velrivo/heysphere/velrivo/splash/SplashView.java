/*
 * Screen operations the splash presenter calls to show progress, errors and the start screen it
 * chooses; the splash activity is bound as this view.
 */
package com.velrivo.heysphere.velrivo.splash;

import com.velrivo.heysphere.velrivo.utils.BottomSheetDecorator;

public interface SplashView {

    void showLoading();

    void hideLoading();

    void showRetryMessage();

    void showMaintenanceMessage(String message);

    void showPickerScreen();

    void showCreateAccount();

    void showHomeScreen();

    void showHomeWithConversation();

    void showOnboardingIntro();

    void showGdprScreen();

    /**
     * Takes the position already carried by a referral push, while showWaitlistPosition takes one
     * fetched from the server.
     */
    void showWaitListScreen(int position);

    void showWaitlistPosition(int position);

    boolean isReturningUser();

    void showBottomSheet(BottomSheetDecorator dialog);

}
