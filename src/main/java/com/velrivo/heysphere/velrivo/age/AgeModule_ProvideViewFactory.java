/*
 * Produces the AgeView on each get() by taking the current AgeActivity from its provider and
 * passing it through AgeModule.provideView, which returns the activity itself. A null result
 * throws at that point instead of being injected.
 */
package com.velrivo.heysphere.velrivo.age;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AgeModule_ProvideViewFactory implements Factory<AgeView> {
    private final AgeModule module;
    private final Provider<AgeActivity> activityProvider;

    public AgeModule_ProvideViewFactory(AgeModule module, Provider<AgeActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public AgeView get() {
        return provideView(module, activityProvider.get());
    }

    public static AgeView provideView(AgeModule instance, AgeActivity activity) {
        return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
