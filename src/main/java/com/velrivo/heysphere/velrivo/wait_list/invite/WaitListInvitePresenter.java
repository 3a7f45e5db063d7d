/*
 * Presenter contract: load sets the screen state, and the clicks act on the referral code.
 */
package com.velrivo.heysphere.velrivo.wait_list.invite;

import com.velrivo.heysphere.velrivo.base.Refreshable;

public interface WaitListInvitePresenter extends Refreshable {
    void load(int type, int position);

    void onReferralCodeClick();
    void onInviteClick();
}
