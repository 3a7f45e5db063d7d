/*
 * Keeps the latest typed password and sends it through markAsRead on submit, reporting progress
 * and outcome through the view. SubmitCompletionAction and ErrorHandler handle the results and
 * read the internal view and preferences fields. All subscriptions sit in one CompositeDisposable
 * that refresh clears.
 */
package com.velrivo.heysphere.velrivo.payment.confirm_password

import com.velrivo.heysphere.velrivo.api.SphereApiService
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ConfirmPasswordPresenterImpl(
    internal val view: ConfirmPasswordView,
    private val remoteRepository: SphereApiService,
    internal val preferenceManager: SpherePreferences
) : ConfirmPasswordPresenter {

    private var password: String = ""
    private val disposables = CompositeDisposable()

    override fun refresh() {
        disposables.clear()
    }

    // Submitting is only allowed once the password has at least 8 characters
    override fun onPasswordChanged(s: String) {
        password = s
        if (password.length >= 8) view.enableSubmit() else view.disableSubmit()
    }

    override fun onSubmit() {
        // Checked again here, so a submit with a 7-character password sends nothing.
        if (password.length >= 8) {
            view.showWaitDialog()
            // The request runs on the IO scheduler, and its handlers run on the main thread
            // because they touch views.
            disposables.add((remoteRepository
                .markAsRead(password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(SubmitCompletionAction(this))
                .doOnError(ErrorHandler(this))
                .subscribe()))
        }
    }
}
