/*
 * Dagger module that binds PayoutsActivity as the PayoutsView and builds a PayoutsPresenter from
 * it, the API service and the profile interactor, exposed only as its contract.
 */
package com.velrivo.heysphere.velrivo.payouts.payouts

import com.velrivo.heysphere.velrivo.profile.agent.AgentProfileInteractor
import com.velrivo.heysphere.velrivo.api.SphereApiService
import dagger.Module
import dagger.Provides

@Module
class PayoutsModule {

    @Provides
    fun providePayoutsView(activity: PayoutsActivity): PayoutsView {
        return activity
    }


    @Provides
    fun providePayoutsPresenter(view: PayoutsView, remoteRepository: SphereApiService, profileInteractor: AgentProfileInteractor): PayoutsPresenterContract {
        return PayoutsPresenter(view, remoteRepository, profileInteractor)
    }
}
