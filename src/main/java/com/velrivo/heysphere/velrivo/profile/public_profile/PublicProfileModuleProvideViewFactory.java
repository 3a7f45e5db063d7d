/*
 * Dagger factory that supplies the PublicProfileListView. It passes the activity from its provider
 * to the module's provideView, which returns that same activity. A null result throws
 * NullPointerException.
 */
package com.velrivo.heysphere.velrivo.profile.public_profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PublicProfileModuleProvideViewFactory implements Factory<PublicProfileListView> {
    private final PublicProfileModule instance;
    private final javax.inject.Provider<PublicProfileActivity> activityProvider;

    public PublicProfileModuleProvideViewFactory(PublicProfileModule instance, javax.inject.Provider<PublicProfileActivity> activityProvider) {
        this.instance = instance;
        this.activityProvider = activityProvider;
    }

    @Override
    public PublicProfileListView get() {
        // The activity is fetched from its provider on every call, so the view is whatever
        // activity that provider yields.
        return provideView(instance, activityProvider.get());
    }


  public static PublicProfileListView provideView(PublicProfileModule instance,
      PublicProfileActivity activity) {
    PublicProfileListView view = instance.provideView(activity);
    Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }

}
