/*
 * Injector for the messaging service. It lists no modules, so the service receives only bindings
 * from its parent component.
 */
package com.velrivo.heysphere.velrivo.di;

import com.velrivo.heysphere.velrivo.notifications.SphereMessagingService;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent()
public interface SphereMessagingServiceSubcomponent extends AndroidInjector<SphereMessagingService> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SphereMessagingService> {
    }
}
