/*
 * Sets the presenter field of a SignUpActivity: injectMembers takes one value from the stored
 * provider and passes it to the static injectPresenter, which assigns the package-visible field
 * directly.
 */
package com.velrivo.heysphere.velrivo.sign_up;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpActivityMembersInjector implements MembersInjector<SignUpActivity> {
  private final Provider<SignUpPresenter> presenterProvider;

  public SignUpActivityMembersInjector(Provider<SignUpPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SignUpActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SignUpActivity instance, SignUpPresenter presenter) {
    instance.presenter = presenter;
  }
}
