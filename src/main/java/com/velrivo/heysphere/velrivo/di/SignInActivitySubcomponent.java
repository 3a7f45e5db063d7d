/*
 * Dagger injector for SignInActivity, whose Builder seeds the activity instance and then builds
 * the injector.
 */
package com.velrivo.heysphere.velrivo.di;

import com.velrivo.heysphere.velrivo.sign_in.SignInActivity;

public interface SignInActivitySubcomponent extends dagger.android.AndroidInjector<SignInActivity> {

  abstract class Builder extends dagger.android.AndroidInjector.Builder<SignInActivity> {
  }
}
