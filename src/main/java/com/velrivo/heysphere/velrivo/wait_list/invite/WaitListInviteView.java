/*
 * Callbacks the invite presenter uses to set the screen state, show the referral code, and copy or
 * share it.
 */
package com.velrivo.heysphere.velrivo.wait_list.invite;

public interface WaitListInviteView {
    void showInitialState();
    void copyReferralCode(String referralCode);
    void shareReferralCode(String referralCode);
    void showSharedThanks(int position);
    void showReopenState(int position);
    void showReferralCode(String referralCode);
}
