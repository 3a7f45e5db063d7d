/*
 * Builds OnboardingIntroPresenter objects. get resolves four providers (view, API service,
 * analytics tracker and tag store) and hands their values, with the stored module, to the static
 * provideViewModel. provideViewModel calls module.providePresenter and stops a null result with
 * Preconditions.checkNotNull. Nothing is cached here, so every get goes back to each provider and
 * to the module.
 */
package com.velrivo.heysphere.velrivo.onboarding.onboarding_intro;

import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker;
import com.velrivo.heysphere.velrivo.api.SphereApiService;
import com.velrivo.heysphere.velrivo.data.local.AgentTagStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingIntroViewModelFactory implements Factory<OnboardingIntroPresenter> {
    private final OnboardingIntroModule module;
    private final Provider<OnboardingIntroView> viewProvider;
    private final Provider<SphereApiService> apiServiceProvider;
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;
    private final Provider<AgentTagStore> agentTagStoreProvider;

    public OnboardingIntroViewModelFactory(OnboardingIntroModule module, Provider<OnboardingIntroView> viewProvider,
            Provider<SphereApiService> apiServiceProvider, Provider<AnalyticsTracker> analyticsTrackerProvider,
            Provider<AgentTagStore> agentTagStoreProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.agentTagStoreProvider = agentTagStoreProvider;
    }

    @Override
    public OnboardingIntroPresenter get() {
        // Arguments are evaluated left to right. If one provider throws, the later providers are
        // not called and no presenter is built.
        return provideViewModel(module, viewProvider.get(), apiServiceProvider.get(), analyticsTrackerProvider.get(), agentTagStoreProvider.get());
    }


    /**
     * Passes all four dependencies unchanged to the module. The static form lets a caller that
     * already holds the values build a presenter without a factory instance.
     */
    public static OnboardingIntroPresenter provideViewModel(OnboardingIntroModule module, OnboardingIntroView view, SphereApiService apiService, AnalyticsTracker analyticsTracker, AgentTagStore agentTagStore) {
        OnboardingIntroPresenter onboardingIntroPresenter = module.providePresenter(view, apiService, analyticsTracker, agentTagStore);
        // A null from the module ends here with an exception carrying this message, so get never
        // returns null.
        Preconditions.checkNotNull(onboardingIntroPresenter, "Cannot return null from a non-@Nullable @Provides method");
        return onboardingIntroPresenter;
    }

}
