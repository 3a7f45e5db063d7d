/*
 * Dagger module for the payment-detail screen. The activity serves as PaymentDetailView, and the
 * presenter is built from it, the agent profile interactor and SpherePreferences. The presenter is
 * unscoped, so each request gets a new one.
 */
package com.velrivo.heysphere.velrivo.payment

import com.velrivo.heysphere.velrivo.data.local.SpherePreferences
import com.velrivo.heysphere.velrivo.profile.agent.AgentProfileInteractor
import dagger.Module
import dagger.Provides

@Module
class PaymentDetailModule {

    @Provides
    fun provideView(
            activity: PaymentDetailActivity
    ): PaymentDetailView {

        return activity

    }

    @Provides
    fun providePresenter(
            view: PaymentDetailView,
            profileInteractor: AgentProfileInteractor,
            preferenceManager: SpherePreferences
    ): PaymentDetailPresenter {

        return PaymentDetailPresenterImpl(
                view,
                profileInteractor,
                preferenceManager
        )

    }


}
