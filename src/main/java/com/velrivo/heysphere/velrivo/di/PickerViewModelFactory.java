/*
 * Passes a Context and SpherePreferences to ViewModelModule.providePickerViewModel and returns the
 * PickerItemFactory it builds.
 */
package com.velrivo.heysphere.velrivo.di;

import android.content.Context;

import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;
import com.velrivo.heysphere.velrivo.picker.view_models.PickerItemFactory;

import dagger.internal.Preconditions;

public final class PickerViewModelFactory {
    public static PickerItemFactory providePickerViewModel(ViewModelModule instance,
                                                           Context androidContext,
                                                           SpherePreferences repo) {
        // Null from the module throws NullPointerException with the message.
        return Preconditions.checkNotNull(instance.providePickerViewModel(androidContext, repo), "Cannot return null from a non-@Nullable @Provides method");
    }
}
