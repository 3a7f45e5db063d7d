/*
 * On a failed profile load, tells the presenter's view to show the loading dialog and hide
 * progress.
 */
package com.velrivo.heysphere.velrivo.profile

internal class ProfileErrorConsumer<T>(private val profile: ProfilePresenter) : io.reactivex.functions.Consumer<Throwable> {

    override fun accept(t: Throwable?) {
        profile.view.showLoadingDialog()
        profile.view.hideProgress()
    }

}
