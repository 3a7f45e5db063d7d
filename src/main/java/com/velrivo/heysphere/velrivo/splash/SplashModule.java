/*
 * Binds SplashView to the SplashActivity itself, so the presenter reaches the activity only
 * through the view interface.
 */
package com.velrivo.heysphere.velrivo.splash;

public class SplashModule {

    SplashView provideView(SplashActivity splashActivity) {
        return splashActivity;
    }
}
