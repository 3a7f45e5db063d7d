/*
 * Injects WaitListEmailActivity from the parent component's bindings; no modules are added, and
 * the builder only seeds the activity instance.
 */
package com.velrivo.heysphere.velrivo.di;

import com.velrivo.heysphere.velrivo.wait_list.email.WaitListEmailActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface WaitListEmailActivitySubcomponent extends AndroidInjector<WaitListEmailActivity> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WaitListEmailActivity> {}
}
