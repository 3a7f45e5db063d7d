/*
 * Screen callbacks for showing or hiding loading, reporting errors and opening thanks.
 */
package com.velrivo.heysphere.velrivo.wait_list.email;

public interface WaitListEmailView {
    void showLoading();
    void hideLoading();
    void showError(int resId);
    void openThanks(int position);
}
