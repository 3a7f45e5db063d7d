/*
 * Bindings for the age screen. The activity serves as its own AgeView, and each presenter call
 * builds a new AgePresenterImpl around that view, the API service and the account interactor.
 */
package com.velrivo.heysphere.velrivo.age

import com.velrivo.heysphere.velrivo.api.SphereApiService
import com.velrivo.heysphere.velrivo.cache.AccountInteractor

class AgeModule {

    fun provideView(activity: AgeActivity): AgeView = activity

    fun providePresenter(view: AgeView, remoteRepository: SphereApiService, accountInteractor: AccountInteractor): AgePresenter =
            AgePresenterImpl(view, remoteRepository, accountInteractor)
}
