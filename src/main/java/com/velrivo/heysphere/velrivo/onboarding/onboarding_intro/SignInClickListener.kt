/*
 * Click listener that sends a click on the sign-in button to the intro presenter.
 */
package com.velrivo.heysphere.velrivo.onboarding.onboarding_intro

import android.view.View

class SignInClickListener(
        private val activity: OnboardingIntroActivity
) : View.OnClickListener {

    override fun onClick(view: View) {

        activity.presenter.onSignInClicked()

    }


}
