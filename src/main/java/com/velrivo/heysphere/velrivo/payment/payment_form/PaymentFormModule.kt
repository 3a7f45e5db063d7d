/*
 * Dagger module for the payment form screen. It binds the injected PaymentFormFragment as its
 * PaymentFormView and builds a PaymentFormPresenterImpl from that view plus the API service, snack
 * event bus, preferences and local data source supplied by the graph.
 */
package com.velrivo.heysphere.velrivo.payment.payment_form

import com.velrivo.heysphere.velrivo.data.local.LocalDataSource
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences
import com.velrivo.heysphere.velrivo.cache.SnackEventBus
import com.velrivo.heysphere.velrivo.api.SphereApiService
import dagger.Module
import dagger.Provides

@Module
class PaymentFormModule {

    @Provides
    fun provideView(fragment: PaymentFormFragment): PaymentFormView {
        return fragment
    }

    @Provides
    fun providePresenter(
        view: PaymentFormView,
        remoteRepository: SphereApiService, snackMessageInteractor: SnackEventBus,
        preferenceManager: SpherePreferences,
        localRepo: LocalDataSource
    ): PaymentFormPresenter {
        return PaymentFormPresenterImpl(
            view,
            remoteRepository,
            snackMessageInteractor,
            preferenceManager,
            localRepo
        )
    }
}
