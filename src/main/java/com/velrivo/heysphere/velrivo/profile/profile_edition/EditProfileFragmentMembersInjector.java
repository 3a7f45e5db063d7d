package com.velrivo.heysphere.velrivo.profile.profile_edition;

import d.MembersInjector;

public final class EditProfileFragmentMembersInjector implements
    MembersInjector<EditProfileFragment> {

  /**
   * Writes the presenter straight into the fragment's field, with no null check here.
   */
  public static void injectPresenter(EditProfileFragment instance, EditProfilePresenter presenter) {
    instance.presenter = presenter;
  }
}
