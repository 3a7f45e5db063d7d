/*
 * The contract the referral activity calls: setup by type, per-slot character entry and redeem.
 */
package com.velrivo.heysphere.velrivo.referral_code;

import com.velrivo.heysphere.velrivo.base.Refreshable;

public interface ReferralPresenter extends Refreshable {
    void initWithType(int type);

    void onCharEntered(String text, int i);

    void redeem();
}
