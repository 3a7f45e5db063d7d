/*
 * Screen actions the presenter drives: progress, toasts, redeem button colour, keyboard, and
 * returning the claimed id.
 */
package com.velrivo.heysphere.velrivo.referral_code;

public interface ReferralView {
    void showProgress();

    void hideProgress();

    void showToast(int resId);

    void setRedeemDisabled();

    void setRedeemEnabled();

    void finishWithReferralId(String finishWithReferralId);

    void hideKeyboard();
}
