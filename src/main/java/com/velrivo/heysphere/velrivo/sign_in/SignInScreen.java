/*
 * View operations the sign-in presenter calls: button state, loading, error resources, success,
 * form reset and keyboard hiding.
 */
package com.velrivo.heysphere.velrivo.sign_in;

public interface SignInScreen {

    void disableSignInButton();

    void showLoading();

    void showError(int resId);

    void enableSignInButton();

    void setSuccess(boolean resetOnSignIn);

    void hideLoading();

    void resetForm();

    void hideKeyboard();
}
