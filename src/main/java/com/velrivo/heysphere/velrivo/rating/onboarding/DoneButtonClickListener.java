/*
 * Passes a click on the rating onboarding done button to the activity's onDoneClick. The
 * debouncing base class filters out rapid repeat clicks before it calls doClick.
 */
package com.velrivo.heysphere.velrivo.rating.onboarding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DoneButtonClickListener extends DebouncingOnClickListener {
    final RatingOnboardingActivity_ViewBinding binding;
    final RatingOnboardingActivity activity;

    DoneButtonClickListener(RatingOnboardingActivity_ViewBinding binding, RatingOnboardingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onDoneClick();
    }
}
