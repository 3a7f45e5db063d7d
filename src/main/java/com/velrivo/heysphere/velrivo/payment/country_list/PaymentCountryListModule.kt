package com.velrivo.heysphere.velrivo.payment.country_list

import com.velrivo.heysphere.velrivo.api.SphereApiService
import dagger.Module
import dagger.Provides

/**
 * providePresenter has no scope, so each injection builds a new presenter bound to that fragment
 * instance.
 */
@Module
class PaymentCountryListModule {

    /**
     * The fragment is the view.
     */
    @Provides
    fun provideView(fragment: PaymentCountryListFragment): PaymentCountryListView = fragment

    /**
     * The presenter gets the view and the remote repository it loads the countries from.
     */
    @Provides
    fun providePresenter(view: PaymentCountryListView, remoteRepository: SphereApiService)
            : PaymentCountryListPresenter = PaymentCountryListPresenterImpl(view = view, remoteRepository = remoteRepository)
}
