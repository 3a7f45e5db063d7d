/*
 * Dagger injector for SignUpActivity, whose Builder seeds the activity instance and then builds
 * the injector.
 */
package com.velrivo.heysphere.velrivo.di;

import com.velrivo.heysphere.velrivo.sign_up.SignUpActivity;

public interface SignUpActivitySubcomponent extends dagger.android.AndroidInjector<SignUpActivity> {

  abstract class Builder extends dagger.android.AndroidInjector.Builder<SignUpActivity> {
  }
}
