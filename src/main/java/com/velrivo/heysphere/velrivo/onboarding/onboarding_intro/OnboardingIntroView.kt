/*
 * Navigation actions the intro presenter asks its activity to perform.
 */
package com.velrivo.heysphere.velrivo.onboarding.onboarding_intro

interface OnboardingIntroView {

    fun openHome()

    fun openSignInForResult(requestCode: Int)


}
