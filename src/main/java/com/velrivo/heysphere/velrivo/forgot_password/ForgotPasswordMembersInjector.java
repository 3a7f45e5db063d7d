/*
 * Sets the presenter field of a ForgotPasswordActivity, either from the held provider in
 * injectMembers or from a ready ForgotPasswordPresenter in the static injectPresenter.
 */
package com.velrivo.heysphere.velrivo.forgot_password;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ForgotPasswordMembersInjector implements MembersInjector<ForgotPasswordActivity> {
  private final Provider<ForgotPasswordPresenter> presenterProvider;

  public ForgotPasswordMembersInjector(Provider<ForgotPasswordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ForgotPasswordActivity instance) {
    // Asks the provider for a presenter on every injection call.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ForgotPasswordActivity instance, ForgotPasswordPresenter presenter) {
    instance.presenter = presenter;
  }
}
