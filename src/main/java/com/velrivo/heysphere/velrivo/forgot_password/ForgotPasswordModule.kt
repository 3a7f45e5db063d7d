/*
 * Dagger bindings for the forgot-password screen: the activity itself serves as the view, and the
 * presenter is built from that view and SphereApiService.
 */
package com.velrivo.heysphere.velrivo.forgot_password

import com.velrivo.heysphere.velrivo.api.SphereApiService
import dagger.Module
import dagger.Provides

@Module
class ForgotPasswordModule {

    @Provides
    fun provideView(activity: ForgotPasswordActivity) : ForgotPasswordView {
        return activity
    }

    @Provides
    fun providePresenter(view: ForgotPasswordView, remoteRepository: SphereApiService): ForgotPasswordPresenter {
        return ForgotPasswordPresenterImpl(view, remoteRepository)
    }
}
