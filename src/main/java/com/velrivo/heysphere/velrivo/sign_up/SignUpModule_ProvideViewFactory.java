/*
 * Resolves the SignUpScreen by taking the SignUpActivity from its provider and passing it through
 * the module's provideView, so the screen and the activity are the same object.
 */
package com.velrivo.heysphere.velrivo.sign_up;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignUpModule_ProvideViewFactory implements Factory<SignUpScreen> {
  private final SignUpModule module;

  private final Provider<SignUpActivity> activityProvider;

  public SignUpModule_ProvideViewFactory(
      SignUpModule module, Provider<SignUpActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SignUpScreen get() {
    return provideView(module, activityProvider.get());
  }

  public static SignUpScreen provideView(SignUpModule instance, SignUpActivity activity) {
    // A null result, possible only from a null activity, throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
