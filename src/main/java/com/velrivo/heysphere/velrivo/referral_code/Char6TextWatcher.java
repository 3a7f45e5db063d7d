package com.velrivo.heysphere.velrivo.referral_code;

import android.text.Editable;
import android.text.TextWatcher;

class Char6TextWatcher implements TextWatcher {
    final ReferralActivity activity;

    Char6TextWatcher(ReferralActivity activity) {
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
        // Emptying the last field clears slot 5 and moves focus to the fifth. Exactly one character
        // is reported as slot 5, the last of six. Longer text is not reported.
        if (s.toString().length()==0)
        {
            activity.presenter.onCharEntered(s.toString(), 5);
            activity.char5Et.requestFocus();
        }
        else if (s.toString().length()==1)
        {
            activity.presenter.onCharEntered(s.toString(), 5);
        }
    }
}
