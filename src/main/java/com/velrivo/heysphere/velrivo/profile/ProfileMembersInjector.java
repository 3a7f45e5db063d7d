/*
 * Dagger members injector for ProfileFragment: injectMembers takes a ProfileFragmentView from its
 * provider and assigns it to the fragment's presenter field.
 */
package com.velrivo.heysphere.velrivo.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileMembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<ProfileFragmentView> fragmentViewProvider;

  public ProfileMembersInjector(Provider<ProfileFragmentView> fragmentViewProvider) {
    this.fragmentViewProvider = fragmentViewProvider;
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    injectFragmentView(instance, fragmentViewProvider.get());
  }

  public static void injectFragmentView(ProfileFragment instance, ProfileFragmentView fragmentView
      ) {
    // A direct field write, so presenter must be reachable from this package.
    instance.presenter = fragmentView;
  }
}
