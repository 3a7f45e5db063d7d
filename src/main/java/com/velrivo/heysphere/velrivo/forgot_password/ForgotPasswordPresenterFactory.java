/*
 * Builds a ForgotPasswordPresenter by passing the view and API service from two providers to
 * ForgotPasswordModule.providePresenter; the static providePresenter does the same with arguments
 * already in hand.
 */
package com.velrivo.heysphere.velrivo.forgot_password;

import com.velrivo.heysphere.velrivo.api.SphereApiService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgotPasswordPresenterFactory implements Factory<ForgotPasswordPresenter> {
  private final ForgotPasswordModule module;

  /**
   * Supplies the view passed as the module method's first argument.
   */
  private final Provider<ForgotPasswordView> paymentViewProvider;

  private final Provider<SphereApiService> sphereApiServiceProvider;

  public ForgotPasswordPresenterFactory(
      ForgotPasswordModule module,
      Provider<ForgotPasswordView> paymentViewProvider,
      Provider<SphereApiService> sphereApiServiceProvider) {
    this.module = module;
    this.paymentViewProvider = paymentViewProvider;
    this.sphereApiServiceProvider = sphereApiServiceProvider;
  }

  @Override
  public ForgotPasswordPresenter get() {
    // Fresh arguments are pulled on each get; a null presenter from the module throws a
    // NullPointerException with the message below instead of being returned.
    return Preconditions.checkNotNull(
        module.providePresenter(paymentViewProvider.get(), sphereApiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ForgotPasswordPresenter providePresenter(ForgotPasswordModule instance, ForgotPasswordView paymentView, SphereApiService sphereApiService) {
    return Preconditions.checkNotNull(
        instance.providePresenter(paymentView, sphereApiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
