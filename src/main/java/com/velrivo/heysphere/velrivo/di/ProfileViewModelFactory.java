/*
 * Asks ViewModelModule.provideProfileViewModel for a ProfileItemBuilder built from the given
 * Context, and throws NullPointerException with the message if it returns null.
 */
package com.velrivo.heysphere.velrivo.di;

import android.content.Context;

import com.velrivo.heysphere.velrivo.profile.items.ProfileItemBuilder;

import dagger.internal.Preconditions;

public final class ProfileViewModelFactory {
    public static ProfileItemBuilder provideProfileViewModel(ViewModelModule instance,
                                                             Context androidContext) {
        return Preconditions.checkNotNull(instance.provideProfileViewModel(androidContext), "Cannot return null from a non-@Nullable @Provides method");
    }
}
