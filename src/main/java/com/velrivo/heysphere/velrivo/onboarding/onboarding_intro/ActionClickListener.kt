/*
 * Click listener that sends any click on its view to the intro presenter's skip handling.
 */
package com.velrivo.heysphere.velrivo.onboarding.onboarding_intro

import android.view.View

class ActionClickListener(
        private val activity: OnboardingIntroActivity
) : View.OnClickListener {

    override fun onClick(view: View) {

        activity.presenter.onSkipClicked()

    }


}
