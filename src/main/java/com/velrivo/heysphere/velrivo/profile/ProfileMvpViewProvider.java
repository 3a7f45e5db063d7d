/*
 * Dagger factory that gets the ProfileFragment from its provider and returns it through
 * ProfileModule.provideMvpView as the ProfileMvpView; checkNotNull throws a NullPointerException
 * with the given message if that call returns null.
 */
package com.velrivo.heysphere.velrivo.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileMvpViewProvider implements Factory<ProfileMvpView> {
  private final ProfileModule module;

  private final Provider<ProfileFragment> fragmentProvider;

  public ProfileMvpViewProvider(ProfileModule module, Provider<ProfileFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ProfileMvpView get() {
    return provideMvpView(module, fragmentProvider.get());
  }

  public static ProfileMvpView provideMvpView(ProfileModule instance, ProfileFragment fragment) {
    return Preconditions.checkNotNull(instance.provideMvpView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
