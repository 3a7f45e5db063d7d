/*
 * Injects a presenter into a FavouritesFragment by writing its presenter field directly.
 */
package com.velrivo.heysphere.velrivo.favouriteexperts;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FavouritePresenterInjector implements MembersInjector<FavouritesFragment> {
  private final Provider<FavouriteListView> presenterProvider;

  public FavouritePresenterInjector(Provider<FavouriteListView> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FavouritesFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so presenter must stay non-private and visible from this package.
   * injectMembers takes a fresh provider value on each call.
   */
  public static void injectPresenter(FavouritesFragment instance, FavouriteListView presenter) {
    instance.presenter = presenter;
  }

}
