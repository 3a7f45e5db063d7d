/*
 * Dagger members injector that fills PayoutsActivity's presenter field. injectMembers asks the
 * provider for a value on each call and hands it to the static injectPresenter.
 */
package com.velrivo.heysphere.velrivo.payouts.payouts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayoutsActivity_MembersInjector implements MembersInjector<PayoutsActivity> {
  private final Provider<PayoutsPresenterContract> presenter;

  public PayoutsActivity_MembersInjector(Provider<PayoutsPresenterContract> presenter) {
    this.presenter = presenter;
  }

  @Override
  public void injectMembers(PayoutsActivity instance) {
    injectPresenter(instance, presenter.get());
  }

  public static void injectPresenter(PayoutsActivity instance,
      PayoutsPresenterContract presenter) {
    // This is a direct field write, so presenter must not be private and must be visible in this
    // package.
    instance.presenter = presenter;
  }

}
