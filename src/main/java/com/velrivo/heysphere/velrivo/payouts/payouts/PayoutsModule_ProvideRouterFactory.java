/*
 * Dagger factory that supplies the PayoutsView. On each get call it takes the activity from its
 * provider and asks PayoutsModule.providePayoutsView to build the view from it.
 */
package com.velrivo.heysphere.velrivo.payouts.payouts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PayoutsModule_ProvideRouterFactory implements Factory<PayoutsView> {
  private final PayoutsModule module;

  private final Provider<PayoutsActivity> activityProvider;

  public PayoutsModule_ProvideRouterFactory(PayoutsModule module,
      Provider<PayoutsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public PayoutsView get() {
    return provideRouter(module, activityProvider.get());
  }

  public static PayoutsView provideRouter(PayoutsModule instance,
      PayoutsActivity activity) {
    // checkNotNull throws if the module returns null, so callers of get never receive a null view.
    return Preconditions.checkNotNull(instance.providePayoutsView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
