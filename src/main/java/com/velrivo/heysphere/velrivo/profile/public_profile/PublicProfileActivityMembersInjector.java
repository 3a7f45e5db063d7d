package com.velrivo.heysphere.velrivo.profile.public_profile;

import d.MembersInjector;

public final class PublicProfileActivityMembersInjector implements
    MembersInjector<PublicProfileActivity> {

  /**
   * The presenter is typed as PublicProfileView and is assigned without checks.
   */
  public static void injectPresenter(PublicProfileActivity instance, PublicProfileView presenter2) {
    instance.presenter = presenter2;
  }
}
