/*
 * Asks ViewModelModule.provideFeatureViewModel for an object built from the given Context; despite
 * the method name it is a FavouriteExpertMapper, and null throws NullPointerException.
 */
package com.velrivo.heysphere.velrivo.di;

import android.content.Context;

import com.velrivo.heysphere.velrivo.favourite.presentation.FavouriteExpertMapper;

import dagger.internal.Preconditions;

public final class FeatureViewModelFactory {
    public static FavouriteExpertMapper provideFeatureViewModel(ViewModelModule instance,
                                                                Context androidContext) {
        return Preconditions.checkNotNull(instance.provideFeatureViewModel(androidContext), "Cannot return null from a non-@Nullable @Provides method");
    }
}
