/*
 * Sets the presenter field of a SignInActivity: injectMembers takes one value from the stored
 * provider and passes it to the static injectPresenter, which assigns the package-visible field
 * directly.
 */
package com.velrivo.heysphere.velrivo.sign_in;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInActivityMembersInjector implements MembersInjector<SignInActivity> {
  private final Provider<SignInPresenter> presenterProvider;

  public SignInActivityMembersInjector(Provider<SignInPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SignInActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SignInActivity instance, SignInPresenter presenter) {
    instance.presenter = presenter;
  }
}
