/*
 * Holds the consent form's state and submits it. Each setter writes one field of a single
 * FormState, then updateForm recomputes the age flags and canSubmit and republishes that same
 * object. submit runs only when canSubmit is true: it flags loading, turns the age into a birth
 * date, and chains joinSphere then clearHistory on an IO thread. The result goes to
 * SubmitSuccessAction or SubmitErrorConsumer, which update the shared ViewState. refresh drops
 * pending requests.
 */
package com.velrivo.heysphere.velrivo.gdpr

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker
import com.velrivo.heysphere.velrivo.api.SphereApiService
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences
import com.velrivo.heysphere.velrivo.utils.AgeUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date

class GdprViewModel constructor(
    private val remoteRepository: SphereApiService,
    val preferenceManager: SpherePreferences,
    val analyticManager: AnalyticsTracker
) : ViewModel(), GdprViewContract {
    internal val tag = GdprViewModel::class.java.simpleName
    private val formLiveData = MutableLiveData<FormState>()
    internal val viewStateLiveData = MutableLiveData<ViewState>()
    /**
     * One instance is reused for every emission, so observers receive the same object, mutated
     * between posts.
     */
    private val formState = FormState()
    internal val viewState = ViewState()
    private val disposables = CompositeDisposable()

    override val viewStateData: LiveData<ViewState>
        get() = viewStateLiveData

    override fun setAge(age: String) {
        formState.age = age
        updateForm()
    }

    override fun submit() {
        // canSubmit is only true after updateForm has seen a non-empty age, so the age!! below is
        // not null here.
        if (formState.canSubmit) {
            viewState.loading = true
            viewState.enabled = false
            viewStateLiveData.setValue(viewState)

            val birthDate = computeBirthDate(formState.age!!)

            // The handlers call setValue, which LiveData only allows on the main thread, hence
            // observeOn the main thread.
            disposables.add(
                remoteRepository.joinSphere(birthDate)
                    .andThen(remoteRepository.clearHistory())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe (SubmitSuccessAction(
                        this
                    ),
                        SubmitErrorConsumer(
                            this
                        )
                    ))
        }
    }

    override val formData: LiveData<FormState>
        get() = formLiveData

    override fun refresh() {
        // clear disposes running submit chains but keeps the container usable for later submits.
        disposables.clear()

    }

    override fun acceptTerms() {
        formState.accepted = true
        analyticManager.trackGdprPageViewed()
        updateForm()
    }

    override fun setTermsConsent(termsConsent: Boolean) {
        formState.termsChecked = termsConsent
        updateForm()
    }

    override fun setAdsConsent(aafcChecked: Boolean) {
        formState.adsChecked = aafcChecked
        updateForm()
    }

    private fun updateForm() {
        var hasAge = false
        // A null or empty age leaves the age flags unchanged and hasAge false; non-numeric text
        // makes parseInt throw NumberFormatException.
        formState.age?.takeUnless { it.isEmpty() }?.run {
            val age = Integer.parseInt(this)
            formState.underThirteen = age < 13
            formState.underTen = age < 10
            // users aged 16 or over count as having parental consent
            if (age >= 16) {
                formState.parentConsent = true
                formState.teen = false
            } else {
                // Consent not given on the shown checkbox (given for 16 or over) does not carry over.
                if (!formState.teen) formState.parentConsent = false
                // Example: age 9 keeps teen false, so every update clears parentConsent; age 14
                // sets teen true, so a consent given from then on survives later updates.
                formState.teen = age >= 10
            }
            // Example: age 14 with terms and parent consent checked gives canSubmit true; age 12
            // or 150 never does.
            hasAge = age in 13..149
        }
        formState.canSubmit =
            hasAge and
                    formState.termsChecked and
                    formState.parentConsent
        formLiveData.setValue(formState)
    }

    override fun setParentConsent(parentConsent: Boolean) {
        formState.parentConsent = parentConsent
        updateForm()
    }

    private fun computeBirthDate(age: String) : String {
        // Today's date as yyyy-MM-dd text, passed with the parsed age to AgeUtils.getSubtractYear.
        val df = SimpleDateFormat("yyyy-MM-dd")
        val today = df.format(Date())
        return AgeUtils.getSubtractYear(today, Integer.parseInt(age))
    }
}
