/*
 * Validates the typed email and runs the reset request for the forgot-password screen.
 * onEmailChanged stores the trimmed email and toggles the send button with the same regex that
 * sendReset checks again before calling blockUser on the io scheduler. Results return on the main
 * thread through ResetSuccessAction and ResetErrorConsumer, which reach view and tag because both
 * are internal.
 */
package com.velrivo.heysphere.velrivo.forgot_password

import com.velrivo.heysphere.velrivo.api.SphereApiService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.regex.Pattern

class ForgotPasswordPresenterImpl(
        internal val view: ForgotPasswordView,
        private val remoteRepository: SphereApiService
) : ForgotPasswordPresenter {
    internal val tag = ForgotPasswordPresenterImpl::class.java.simpleName
    private val disposables = CompositeDisposable()
    /**
     * Starts empty, which fails the regex, so sendReset does nothing until onEmailChanged stores a
     * valid address.
     */
    private var email: String? = ""

    override fun sendReset() {

        val emailString = email
        if (emailString != null && isValidEmail(emailString)) {
            view.showProgress()
            val disposable = remoteRepository.blockUser(emailString)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(ResetSuccessAction(emailString, this))
                    .doOnError(ResetErrorConsumer(this))
                    .subscribe()
            disposables.add(disposable)
        }
    }

    private fun isValidEmail(target: CharSequence): Boolean {
        val emailPattern = Pattern.compile("^[\\w\\.+-]+@([\\w\\-]+\\.)+[A-Z]{2,}$", Pattern.CASE_INSENSITIVE)
        return emailPattern.matcher(target).matches()
    }

    override fun refresh() {
        disposables.clear()
    }

    override fun onEmailChanged(email: String) {
        val trimEmail = email.trim()
        this.email = trimEmail
        if (isValidEmail(trimEmail)) {
            view.enableSendButton()
        } else {
            view.disableSendButton()
        }
    }
}
