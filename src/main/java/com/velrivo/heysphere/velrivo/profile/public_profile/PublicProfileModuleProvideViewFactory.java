package com.velrivo.heysphere.velrivo.profile.public_profile;

import d.a.Factory;
import d.a.Preconditions;

public final class PublicProfileModuleProvideViewFactory implements Factory<PublicProfileListView> {

  /**
   * Returns the activity as the list view; a null result fails here.
   */
  public static PublicProfileListView provideView(PublicProfileModule instance,
      PublicProfileActivity activity) {
    PublicProfileListView view = instance.provideView(activity);
    Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }

}
