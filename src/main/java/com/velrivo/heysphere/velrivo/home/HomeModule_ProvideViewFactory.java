/*
 * Supplies HomeView by taking the activity from its provider on each get and passing it through
 * HomeModule.provideView. A null result is rejected.
 */
package com.velrivo.heysphere.velrivo.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvideViewFactory implements Factory<HomeView> {
    private final HomeModule module;
    private final javax.inject.Provider<HomeActivity> activityProvider;

    public HomeModule_ProvideViewFactory(HomeModule module, javax.inject.Provider<HomeActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public HomeView get() {
        return provide(module, activityProvider.get());
    }


    public static HomeView provide(HomeModule module, HomeActivity activity) {
        HomeView provided = module.provideView(activity);
        // Fails at once with this message rather than passing a null view on to the presenter.
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
