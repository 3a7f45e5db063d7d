package com.velrivo.heysphere.velrivo.age

import com.velrivo.heysphere.velrivo.cache.AccountInteractor
import com.velrivo.heysphere.velrivo.api.SphereApiService as RemoteRepository
import com.velrivo.heysphere.velrivo.utils.AgeUtils
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Keeps the latest age text, enables submit only for ages 16 to 149, and on submit sends a birth
 * date of today minus that age to joinSphere, passing completion to SubmitAction and errors to
 * SubmitErrorConsumer. refresh disposes the CompositeDisposable; after that, RxJava disposes
 * anything added to it at once, so a later submit's callbacks never run.
 */
class AgePresenterImpl(val view: AgeView, private val remoteRepository: RemoteRepository, private val accountInteractor: AccountInteractor) : AgePresenter {

    private var age: String = ""
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    companion object {

        val TAG = AgePresenterImpl::class.java.simpleName
    }

    override fun start() {

    }

    override fun refresh() {
        disposables.dispose()
    }

    override fun onAgeChanged(ageText: CharSequence) {
        age = ageText.toString()

        if (ageText.isNotEmpty()) {
            val text = Integer.parseInt(age)
            // Only ages from 16 to 149 can be submitted
            val isValid = 16 <= text && 149 >= text
            if (isValid) {
                view.showSubmitEnabled()
            } else {
                view.showSubmitDisabled()
            }
        } else {
            view.showSubmitDisabled()
        }
    }

    override fun submit() {
        if (age.isEmpty()) return
        val text = Integer.parseInt(age)
        val isValid = 16 <= text && 149 >= text
        // Under 16 opens the sorry screen, so "12" calls openAgeSorry, while "150" only fails
        // isValid and returns with nothing shown.
        if (text < 16) return view.openAgeSorry()
        if (!isValid) return
        // SubmitAction or SubmitErrorConsumer hides this dialog again.
        view.showLoading()
        // The subscription is kept in disposables so that refresh can cancel it.
        disposables.add(remoteRepository
                .joinSphere(getBirthDate(age))
                .compose(accountInteractor.completableTransformer())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(SubmitAction(this), SubmitErrorConsumer(this)))
    }

    // Today's date minus the given age in years
    private fun getBirthDate(age: String): String {
        // The date is formatted with the yyyy-MM-dd pattern in the default time zone before
        // AgeUtils takes the years off.
        val dateStr = SimpleDateFormat("yyyy-MM-dd").format(Date())
        return AgeUtils.subtractYears(dateStr, Integer.valueOf(age))
    }
}
