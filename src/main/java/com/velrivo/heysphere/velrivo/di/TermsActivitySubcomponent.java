/*
 * Module-less injector for TermsActivity; its builder seeds the activity, and the parent component
 * supplies every dependency.
 */
package com.velrivo.heysphere.velrivo.di;

import com.velrivo.heysphere.velrivo.terms.TermsActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface TermsActivitySubcomponent extends AndroidInjector<TermsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TermsActivity> {}
}
