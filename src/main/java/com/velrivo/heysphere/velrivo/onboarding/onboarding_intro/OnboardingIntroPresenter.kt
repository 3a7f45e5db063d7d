/*
 * Contract between the intro activity and its logic. The refresh method, from Refreshable, is
 * called from the activity's onDestroy.
 */
package com.velrivo.heysphere.velrivo.onboarding.onboarding_intro

import android.content.Intent
import com.velrivo.heysphere.velrivo.base.Refreshable

interface OnboardingIntroPresenter : Refreshable {

    fun start()

    fun onSignInClicked()

    fun onSkipClicked()

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)


}
