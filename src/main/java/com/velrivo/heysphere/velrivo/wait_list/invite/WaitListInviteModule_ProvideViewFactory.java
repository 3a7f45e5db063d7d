/*
 * Resolves the view interface by handing the activity from its provider to the module, which
 * returns that activity. A null result throws, so get never yields a null view.
 */
package com.velrivo.heysphere.velrivo.wait_list.invite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WaitListInviteModule_ProvideViewFactory implements Factory<WaitListInviteView> {
  private final WaitListInviteModule module;

  private final Provider<WaitListInviteActivity> activityProvider;

  public WaitListInviteModule_ProvideViewFactory(
      WaitListInviteModule module, Provider<WaitListInviteActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public WaitListInviteView get() {
    // The activity provider is read again on every call rather than once at construction.
    return Preconditions.checkNotNull(
        module.provideView(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /** Proxies {@link WaitListInviteModule#provideView(WaitListInviteActivity)}. */
  public static WaitListInviteView provideView(
      WaitListInviteModule instance, WaitListInviteActivity activity) {
    return Preconditions.checkNotNull(
        instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
