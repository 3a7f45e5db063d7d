/*
 * Yields the WaitListEmailView on each get by taking the activity from its provider and passing it
 * through the module's provideView, which hands back that same activity.
 */
package com.velrivo.heysphere.velrivo.wait_list.email;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WaitListEmailModule_ProvideViewFactory implements Factory<WaitListEmailView> {
    private final WaitListEmailModule module;
    private final Provider<WaitListEmailActivity> activityProvider;

    public WaitListEmailModule_ProvideViewFactory(WaitListEmailModule module, Provider<WaitListEmailActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public WaitListEmailView get() {
        return provideView(module, activityProvider.get());
    }

    public static WaitListEmailView provideView(WaitListEmailModule instance, WaitListEmailActivity activity) {
        // Fails with this message rather than returning null if the module gives nothing back.
        return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
