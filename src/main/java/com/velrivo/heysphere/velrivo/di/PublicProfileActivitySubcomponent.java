/*
 * Dagger injector for PublicProfileActivity, and its Builder takes the activity instance as the
 * seed before it builds the injector.
 */
package com.velrivo.heysphere.velrivo.di;

import com.velrivo.heysphere.velrivo.profile.public_profile.PublicProfileActivity;

public interface PublicProfileActivitySubcomponent extends dagger.android.AndroidInjector<PublicProfileActivity> {

  abstract class Builder extends dagger.android.AndroidInjector.Builder<PublicProfileActivity> {
  }
}
