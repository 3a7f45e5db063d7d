/*
 * Watches the fifth box of the referral code and reports its text to the presenter as slot 4. One
 * character moves focus forward to the sixth box; clearing the box reports the empty string and
 * moves focus back to the fourth.
 */
package com.velrivo.heysphere.velrivo.referral_code;

import android.text.Editable;
import android.text.TextWatcher;

class Char5TextWatcher implements TextWatcher {
    final ReferralActivity activity;

    Char5TextWatcher(ReferralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Text of two or more characters fits neither branch and is not reported.
        if (s.toString().length()==0)
        {
            activity.presenter.onCharEntered(s.toString(), 4);
            activity.char4Et.requestFocus();
        }
        else if (s.toString().length()==1)
        {
            activity.presenter.onCharEntered(s.toString(), 4);
            activity.char6Et.requestFocus();
        }
    }
}
