/*
 * Component contract: inject fills the given EditProfileFragment's dependencies, as
 * DaggerEditProfileInjector does.
 */
package com.velrivo.heysphere.velrivo.profile.profile_edition.di;

import com.velrivo.heysphere.velrivo.profile.profile_edition.EditProfileFragment;

public interface EditProfileInjector {
    void inject(EditProfileFragment fragment);
}
