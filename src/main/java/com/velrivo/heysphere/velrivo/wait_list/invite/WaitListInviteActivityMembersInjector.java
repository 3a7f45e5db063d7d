/*
 * Fills the invite activity's presenter field. injectMembers asks the provider for a presenter on
 * each call and assigns it directly to the package-visible field.
 */
package com.velrivo.heysphere.velrivo.wait_list.invite;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaitListInviteActivityMembersInjector
    implements MembersInjector<WaitListInviteActivity> {
  @Override
  public void injectMembers(WaitListInviteActivity instance) {
    injectPresenter(instance, providePresenterProvider.get());
  }

  /**
   * Static, so a caller that already holds a presenter can assign it without a provider.
   */
  public static void injectPresenter(
      WaitListInviteActivity instance, WaitListInvitePresenter presenter) {
    instance.presenter = presenter;
  }

  private final Provider<WaitListInvitePresenter> providePresenterProvider;

  public WaitListInviteActivityMembersInjector(
      Provider<WaitListInvitePresenter> providePresenterProvider) {
    this.providePresenterProvider = providePresenterProvider;
  }
}
