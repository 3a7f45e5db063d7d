/*
 * Dagger members injector that sets a PublicProfileActivity's presenter field. The injected type
 * is PublicProfileView, which PublicProfileModule supplies by constructing a
 * PublicProfilePresenter; the static method lets generated code assign an already-built instance.
 */
package com.velrivo.heysphere.velrivo.profile.public_profile;

import dagger.MembersInjector;

public final class PublicProfileActivityMembersInjector implements
    MembersInjector<PublicProfileActivity> {
    private final javax.inject.Provider<PublicProfileView> presenter2Provider;

    public PublicProfileActivityMembersInjector(javax.inject.Provider<PublicProfileView> presenter2Provider) {
        this.presenter2Provider = presenter2Provider;
    }

    @Override
    public void injectMembers(PublicProfileActivity instance) {
        injectPresenter(instance, presenter2Provider.get());
    }


  public static void injectPresenter(PublicProfileActivity instance, PublicProfileView presenter2) {
    instance.presenter = presenter2;
  }
}
