/*
 * Dagger module for the intro screen. The activity itself serves as OnboardingIntroView, and the
 * presenter is built from that view plus the API service, the analytics tracker and AgentTagStore.
 */
package com.velrivo.heysphere.velrivo.onboarding.onboarding_intro

import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker
import com.velrivo.heysphere.velrivo.api.SphereApiService
import com.velrivo.heysphere.velrivo.data.local.AgentTagStore
import dagger.Module
import dagger.Provides

@Module
class OnboardingIntroModule {

    @Provides
    fun provideView(
            activity: OnboardingIntroActivity
    ): OnboardingIntroView {

        return activity

    }

    /**
     * This method has no scope annotation, so Dagger builds a new presenter each time one is
     * requested; the activity injects it once in onCreate.
     */
    @Provides
    fun providePresenter(
            view: OnboardingIntroView,
            remoteRepository: SphereApiService,
            analyticManager: AnalyticsTracker,
            ramRepo: AgentTagStore
    ): OnboardingIntroPresenter {

        return OnboardingIntroPresenterImpl(
                view,
                remoteRepository,
                analyticManager,
                ramRepo
        )

    }


}
