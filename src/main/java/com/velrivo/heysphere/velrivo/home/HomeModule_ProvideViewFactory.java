package com.velrivo.heysphere.velrivo.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvideViewFactory implements Factory<HomeView> {

    /**
     * Returns the activity as HomeView; a null result throws here.
     */
    public static HomeView provide(HomeModule module, HomeActivity activity) {
        HomeView provided = module.provideView(activity);
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
