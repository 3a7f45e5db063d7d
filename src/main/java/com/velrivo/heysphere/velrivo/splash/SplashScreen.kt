/*
 * Closed set of five splash destinations, so a when over SplashScreen needs no else branch once
 * all five are covered.
 */
package com.velrivo.heysphere.velrivo.splash

sealed class SplashScreen {
    class GdprScreen : SplashScreen()
    class WaitListScreen : SplashScreen()
    class PickerScreen protected constructor() : SplashScreen()
    class HomeScreen : SplashScreen()
    class OnboardingIntro : SplashScreen()
}
