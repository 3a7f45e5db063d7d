/*
 * Builds PaymentDetailPresenter objects. get resolves the view, the agent profile interactor and
 * the preferences from their providers and passes them, with the stored module, to the static
 * providePresenter. providePresenter calls module.providePresenter and rejects a null result
 * through Preconditions.checkNotNull. Each get repeats the provider lookups and the module call,
 * because this class keeps no presenter between calls.
 */
package com.velrivo.heysphere.velrivo.payment;

import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;
import com.velrivo.heysphere.velrivo.profile.agent.AgentProfileInteractor;

public final class PaymentPresenterFactory implements dagger.internal.Factory<PaymentDetailPresenter> {
    private final PaymentDetailModule module;
    private final javax.inject.Provider<PaymentDetailView> viewProvider;
    private final javax.inject.Provider<AgentProfileInteractor> agentProfileInteractorProvider;
    private final javax.inject.Provider<SpherePreferences> appPreferencesProvider;

    public PaymentPresenterFactory(PaymentDetailModule module, javax.inject.Provider<PaymentDetailView> viewProvider, javax.inject.Provider<AgentProfileInteractor> agentProfileInteractorProvider, javax.inject.Provider<SpherePreferences> appPreferencesProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.agentProfileInteractorProvider = agentProfileInteractorProvider;
        this.appPreferencesProvider = appPreferencesProvider;
    }

    @Override
    public PaymentDetailPresenter get() {
        // Providers are read in argument order: view, interactor, then preferences. An exception
        // from an earlier provider means the later ones are never asked.
        return providePresenter(module, viewProvider.get(), agentProfileInteractorProvider.get(), appPreferencesProvider.get());
    }

    public static PaymentDetailPresenter providePresenter(PaymentDetailModule module, PaymentDetailView view, AgentProfileInteractor agentProfileInteractor, SpherePreferences appPreferences) {
        PaymentDetailPresenter paymentDetailPresenter = module.providePresenter(view, agentProfileInteractor, appPreferences);
        // This check makes get fail with this message instead of handing a null presenter to the
        // caller.
        dagger.internal.Preconditions.checkNotNull(paymentDetailPresenter, "Cannot return null from a non-@Nullable @Provides method");
        return paymentDetailPresenter;
    }
}
