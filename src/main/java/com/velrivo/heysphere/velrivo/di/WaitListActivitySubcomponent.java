/*
 * Injector for WaitListActivity. With no modules listed, each dependency it injects must come from
 * the parent component.
 */
package com.velrivo.heysphere.velrivo.di;

import com.velrivo.heysphere.velrivo.wait_list.WaitListActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface WaitListActivitySubcomponent extends AndroidInjector<WaitListActivity> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WaitListActivity> {}
}
