/*
 * Dagger factory that builds a PayoutsPresenterContract. It resolves a view, an API service and an
 * agent-profile interactor from their providers and passes them to
 * PayoutsModule.providePayoutsPresenter. get resolves all three providers on every call, in view,
 * api, interactor order. The static providePresenter can be called directly when the dependencies
 * are already at hand.
 */
package com.velrivo.heysphere.velrivo.payouts.payouts;

import com.velrivo.heysphere.velrivo.api.SphereApiService;
import com.velrivo.heysphere.velrivo.profile.agent.AgentProfileInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PayoutsModule_ProvidePresenterFactory implements Factory<PayoutsPresenterContract> {
  private final PayoutsModule module;

  private final Provider<PayoutsView> viewProvider;

  private final Provider<SphereApiService> apiProvider;

  private final Provider<AgentProfileInteractor> interactorProvider;

  public PayoutsModule_ProvidePresenterFactory(PayoutsModule module,
      Provider<PayoutsView> viewProvider, Provider<SphereApiService> apiProvider,
      Provider<AgentProfileInteractor> interactorProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PayoutsPresenterContract get() {
    return providePresenter(module, viewProvider.get(), apiProvider.get(), interactorProvider.get());
  }

  public static PayoutsPresenterContract providePresenter(PayoutsModule instance,
      PayoutsView view, SphereApiService api, AgentProfileInteractor interactor) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so get never returns null.
    return Preconditions.checkNotNull(instance.providePayoutsPresenter(view, api, interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
