/*
 * Dagger bindings that expose the fragment as its ConfirmPasswordView and build the presenter from
 * that view, the API service and the preferences store.
 */
package com.velrivo.heysphere.velrivo.payment.confirm_password

import com.velrivo.heysphere.velrivo.api.SphereApiService
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences
import dagger.Module
import dagger.Provides

@Module
class ConfirmPasswordModule {

    @Provides
    fun provideView(view: ConfirmPasswordFragment): ConfirmPasswordView = view

    @Provides
    fun providePresenter(
        view: ConfirmPasswordView,
        remoteRepository: SphereApiService,
        preferenceManager: SpherePreferences
    ): ConfirmPasswordPresenter =
        ConfirmPasswordPresenterImpl(view, remoteRepository, preferenceManager)
}
