/*
 * Declares the Dagger injector for EditProfileActivity, with its nested AndroidInjector builder
 * type for that activity.
 */
package com.velrivo.heysphere.velrivo.di;

import com.velrivo.heysphere.velrivo.profile.profile_edition.EditProfileActivity;

import dagger.android.AndroidInjector;

public interface EditProfileActivitySubcomponent extends AndroidInjector<EditProfileActivity> {

    abstract class Builder extends AndroidInjector.Builder<EditProfileActivity> {
    }

}
