/*
 * Builds the presentation helpers that the static factories in this package ask for: each method
 * constructs a new object from the Context it receives, and the picker method also takes
 * SpherePreferences. The module holds no state, so every call returns a fresh instance.
 */
package com.velrivo.heysphere.velrivo.di;

import android.content.Context;

import com.velrivo.heysphere.velrivo.answers.AnswerViewModelFactory;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;
import com.velrivo.heysphere.velrivo.favourite.presentation.FavouriteExpertMapper;
import com.velrivo.heysphere.velrivo.picker.view_models.PickerItemFactory;
import com.velrivo.heysphere.velrivo.profile.items.ProfileItemBuilder;

public class ViewModelModule {

    public PickerItemFactory providePickerViewModel(Context androidContext, SpherePreferences repo) {
        return new PickerItemFactory(androidContext, repo);
    }

    public ProfileItemBuilder provideProfileViewModel(Context androidContext) {
        return new ProfileItemBuilder(androidContext);
    }

    public FavouriteExpertMapper provideFeatureViewModel(Context androidContext) {
        return new FavouriteExpertMapper(androidContext);
    }

    public AnswerViewModelFactory provideAnswers(Context androidContext) {
        return new AnswerViewModelFactory(androidContext);
    }
}
