/*
 * Handles the intro screen. On start it records the view in analytics, removes INTRO from the
 * AgentTagStore and calls completeOnboarding(INTRO) on the io scheduler. Sign-in opens a child
 * screen with request code 13, and only an OK result with that code leads on to home. Skip goes to
 * home at once.
 */
package com.velrivo.heysphere.velrivo.onboarding.onboarding_intro

import android.app.Activity
import android.content.Intent
import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker
import com.velrivo.heysphere.velrivo.api.SphereApiService
import com.velrivo.heysphere.velrivo.data.local.AgentTagStore
import com.velrivo.heysphere.velrivo.onboarding.OnboardingType
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class OnboardingIntroPresenterImpl(
        private val view: OnboardingIntroView,
        private val remoteRepository: SphereApiService,
        private val analyticManager: AnalyticsTracker,
        private val ramRepo: AgentTagStore
) : OnboardingIntroPresenter {

    /**
     * Holds the completion request so that refresh can cancel it if the screen is destroyed first.
     */
    private val disposables = CompositeDisposable()


    override fun refresh() {

        disposables.clear()

    }


    override fun start() {

        analyticManager.trackOnboardingViewed(OnboardingType.toKey(OnboardingType.INTRO))

        ramRepo.removeOnboardingType(OnboardingType.INTRO)

        disposables.add(

                remoteRepository.completeOnboarding(OnboardingType.INTRO)
                        .subscribeOn(Schedulers.io())
                        .subscribe()

        )

    }

    override fun onSignInClicked() {

        view.openSignInForResult(13)

        analyticManager.trackOnboardingSigninClicked(OnboardingType.toKey(OnboardingType.INTRO))

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // For example, code 13 with RESULT_CANCELED does nothing, so the user stays on the intro.
        if (requestCode == 13 && resultCode == Activity.RESULT_OK) {

            view.openHome()

        }

    }

    override fun onSkipClicked() {

        view.openHome()

        analyticManager.trackOnboardingDismissed(OnboardingType.toKey(OnboardingType.INTRO))

    }


}
