/*
 * View operations the sign-up presenter calls: loading, navigation to thanks, button state,
 * general and inline errors, and keyboard hiding.
 */
package com.velrivo.heysphere.velrivo.sign_up;

public interface SignUpScreen {
    void showLoading();

    void navigateToThanks();

    void enableSignUpButton();

    void showError(int resId);

    void showValidationError(int resId);

    void hideKeyboard();

    void disableSignUpButton();

    void hideLoading();
}
