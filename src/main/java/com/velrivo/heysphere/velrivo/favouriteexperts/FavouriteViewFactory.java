/*
 * Dagger factory that supplies the favourites screen view by asking FavouriteModule, which returns
 * the fragment itself. get resolves the fragment from its provider on each call. provideView
 * throws NullPointerException with the given message if the module returns null.
 */
package com.velrivo.heysphere.velrivo.favouriteexperts;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavouriteViewFactory implements Factory<FavouriteScreenView> {
  private final FavouriteModule module;
  private final Provider<FavouritesFragment> fragmentProvider;

  public FavouriteViewFactory(FavouriteModule module, Provider<FavouritesFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FavouriteScreenView get() {
    return provideView(module, fragmentProvider.get());
  }

  public static FavouriteScreenView provideView(FavouriteModule instance, FavouritesFragment fragment) {
    return Preconditions.checkNotNull(
            instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
