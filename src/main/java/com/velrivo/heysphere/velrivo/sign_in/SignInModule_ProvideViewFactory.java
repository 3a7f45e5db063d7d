/*
 * Resolves the SignInScreen by taking the SignInActivity from its provider and passing it through
 * the module's provideView, so the screen and the activity are the same object.
 */
package com.velrivo.heysphere.velrivo.sign_in;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignInModule_ProvideViewFactory implements Factory<SignInScreen> {
  private final SignInModule module;

  private final Provider<SignInActivity> activityProvider;

  public SignInModule_ProvideViewFactory(
      SignInModule module, Provider<SignInActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SignInScreen get() {
    return provideView(module, activityProvider.get());
  }

  public static SignInScreen provideView(SignInModule instance, SignInActivity activity) {
    // A null result, possible only from a null activity, throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
