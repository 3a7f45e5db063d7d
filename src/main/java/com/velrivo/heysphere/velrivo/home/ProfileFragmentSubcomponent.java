/*
 * Declares the injector for ProfileFragment, with a Builder that binds one fragment instance.
 */
package com.velrivo.heysphere.velrivo.home;

import com.velrivo.heysphere.velrivo.profile.ProfileFragment;

import dagger.android.AndroidInjector;

public interface ProfileFragmentSubcomponent extends AndroidInjector<ProfileFragment> {

    abstract class Builder extends AndroidInjector.Builder<ProfileFragment> {
    }

}
