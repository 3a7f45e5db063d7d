/*
 * Dagger members injector that sets an EditProfileFragment's presenter field. injectMembers takes
 * a presenter from the provider on each call, while the static injectPresenter lets the generated
 * component assign one it built itself.
 */
package com.velrivo.heysphere.velrivo.profile.profile_edition;

import dagger.MembersInjector;

public final class EditProfileFragmentMembersInjector implements
    MembersInjector<EditProfileFragment> {
    private final javax.inject.Provider<EditProfilePresenter> presenterProvider;

    public EditProfileFragmentMembersInjector(javax.inject.Provider<EditProfilePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(EditProfileFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }


  public static void injectPresenter(EditProfileFragment instance, EditProfilePresenter presenter) {
    // A direct field write, so the fragment's presenter field must stay visible to this package.
    instance.presenter = presenter;
  }
}
