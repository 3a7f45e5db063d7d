/*
 * Obtains the ForgotPasswordView by handing the activity from its provider to
 * ForgotPasswordModule.provideView; the static provideView does so for an activity the caller
 * passes in.
 */
package com.velrivo.heysphere.velrivo.forgot_password;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgotPasswordViewFactory implements Factory<ForgotPasswordView> {
  private final ForgotPasswordModule module;

  private final Provider<ForgotPasswordActivity> paymentActivityProvider;

  public ForgotPasswordViewFactory(
      ForgotPasswordModule module,
      Provider<ForgotPasswordActivity> paymentActivityProvider) {
    this.module = module;
    this.paymentActivityProvider = paymentActivityProvider;
  }

  @Override
  public ForgotPasswordView get() {
    // checkNotNull makes a null from the module fail at once with a NullPointerException carrying
    // this message, in both get and the static method.
    return Preconditions.checkNotNull(
        module.provideView(paymentActivityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ForgotPasswordView provideView(ForgotPasswordModule instance, ForgotPasswordActivity paymentActivity) {
    return Preconditions.checkNotNull(
        instance.provideView(paymentActivity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
