package com.velrivo.heysphere.velrivo.onboarding.onboarding_intro;

import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker;
import com.velrivo.heysphere.velrivo.core.api.ApiService;
import com.velrivo.heysphere.velrivo.data.local.AgentTagStore;

public final class OnboardingIntroViewModelFactory implements d.a.c_2<OnboardingIntroPresenter> {

    /**
     * Builds the presenter from module.providePresenter, passing view, apiService,
     * analyticsTracker and agentTagStore through unchanged. The result goes through d.a.g_2.a
     * before it is returned.
     */
    public static OnboardingIntroPresenter provideViewModel(OnboardingIntroModule module, OnboardingIntroView view, ApiService apiService, AnalyticsTracker analyticsTracker, AgentTagStore agentTagStore) {
        OnboardingIntroPresenter onboardingIntroPresenter = module.providePresenter(view, apiService, analyticsTracker, agentTagStore);
        d.a.g_2.a(onboardingIntroPresenter, "Cannot return null from a non-@Nullable @Provides method");
        return onboardingIntroPresenter;
    }

}
