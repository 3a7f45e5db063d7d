/*
 * Injects SuggestionsActivity using only bindings inherited from the parent component, since the
 * subcomponent declares no modules.
 */
package com.velrivo.heysphere.velrivo.di;

import com.velrivo.heysphere.velrivo.query_suggestions.SuggestionsActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent()
public interface SuggestionsActivitySubcomponent extends AndroidInjector<SuggestionsActivity> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SuggestionsActivity> {
    }
}
