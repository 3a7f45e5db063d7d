/*
 * Subcomponent that injects WaitListEmailThanksActivity. It declares no modules, so all its
 * dependencies come from the enclosing component, with the builder seeding the activity.
 */
package com.velrivo.heysphere.velrivo.di;

import com.velrivo.heysphere.velrivo.wait_list.email_thanks.WaitListEmailThanksActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface WaitListEmailThanksActivitySubcomponent extends AndroidInjector<WaitListEmailThanksActivity> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WaitListEmailThanksActivity> {}
}
