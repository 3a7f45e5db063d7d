/*
 * Gates the payment-detail screen. The start method subscribes to the agent profile, and each user
 * it emits is checked on the main thread for sign-up and age. A failed check opens the matching
 * child screen for a result. An OK result moves on to the next check or shows the container, and
 * any other result closes the activity.
 */
package com.velrivo.heysphere.velrivo.payment

import android.app.Activity
import android.content.Intent
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences
import com.velrivo.heysphere.velrivo.data.model.User
import com.velrivo.heysphere.velrivo.profile.agent.AgentProfileInteractor
import com.velrivo.heysphere.velrivo.utils.AgeUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class PaymentDetailPresenterImpl(
        private val view: PaymentDetailView,
        private val profileInteractor: AgentProfileInteractor,
        private val preferenceManager: SpherePreferences
) : PaymentDetailPresenter {

    /**
     * Request codes 1 and 2 tell sign-up results and age results apart in onActivityResult.
     */
    private val signUpRequestCode = 1

    private val ageRequestCode = 2

    /**
     * Set from the last loaded user. Sign-up results reuse isAgeVerified from that same user.
     */
    private var hasPhone: Boolean = false

    private var isAgeVerified: Boolean = false

    private val disposables = CompositeDisposable()

    private val tag = PaymentDetailPresenterImpl::class.java.simpleName

    /**
     * Lets the consumer classes reach the private handleUser method and the tag.
     */
    companion object {

        fun onUserLoaded(presenter: PaymentDetailPresenterImpl, user: User) {

            presenter.handleUser(user)

        }

        fun getTag(presenter: PaymentDetailPresenterImpl): String {

            return presenter.tag

        }

    }


    override fun start() {

        disposables.add(

                profileInteractor.getProfileFlowable()
                        .subscribeOn(Schedulers.io())
                        .toObservable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(UserLoadedConsumer(this))
                        .doOnError(UserLoadErrorConsumer(this))
                        .subscribe()

        )


    }

    // Asks for sign-up first, then for the age check, before showing the payment details.
    private fun handleUser(user: User) {

        hasPhone = user.email != null

        // A null age counts as not verified; otherwise AgeUtils.isOfAge is called with 16 and the
        // age.
        isAgeVerified = user.age?.let {

            AgeUtils.isOfAge(16, it)

        } ?: false

        if (!hasPhone) {

            view.openSignUpForResult(signUpRequestCode)

        } else if (!isAgeVerified) {

            view.openAgeForResult(ageRequestCode)

        } else {

            view.showContainer()

        }


    }


    override fun refresh() {

        disposables.clear()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (requestCode == signUpRequestCode) {

            if (resultCode != Activity.RESULT_OK) {

                view.close()

            } else {

                // Example: a user with a null email and an unverified age gets sign-up with code
                // 1. An OK result then opens the age screen with code 2, and an OK there shows the
                // container.
                if (!isAgeVerified) {

                    view.openAgeForResult(ageRequestCode)

                } else {

                    view.showContainer()

                }
            }


        } else if (requestCode == ageRequestCode) {

            if (resultCode != Activity.RESULT_OK) {

                view.close()

            } else {

                view.showContainer()

            }


        }


    }


}
