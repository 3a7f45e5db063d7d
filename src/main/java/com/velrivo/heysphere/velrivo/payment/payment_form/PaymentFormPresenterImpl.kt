/*
 * Drives the payment form. loadForm builds field views from the country's form definition and
 * marks each created field invalid; field edits and validity reports then build up in two maps.
 * Submit sends the collected values to one of two API calls, and helper consumers handle the
 * response. loadForm must run before submit, because country is lateinit.
 */
package com.velrivo.heysphere.velrivo.payment.payment_form

import com.velrivo.heysphere.velrivo.data.local.LocalDataSource
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgentPaymentInfo
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiCountryPaymentInfo
import com.velrivo.heysphere.velrivo.cache.SnackEventBus
import com.velrivo.heysphere.velrivo.api.SphereApiService
import com.velrivo.heysphere.velrivo.payment.form.FormField
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class PaymentFormPresenterImpl(
    internal val view: PaymentFormView,
    private val remoteRepository: SphereApiService,
    internal val snackMessageInteractor: SnackEventBus,
    internal val preferenceManager: SpherePreferences,
    internal val localRepo: LocalDataSource
) : PaymentFormPresenter {

    internal lateinit var country: ApiCountryPaymentInfo
    /**
     * Set when loadForm received existing agent payment info; it selects the endpoint that submit
     * calls.
     */
    private var shouldRetrieveAgentPaymentInfo: Boolean = false
    /**
     * Validity keyed by field name; loadForm seeds each created field with false.
     */
    private val validationMap: HashMap<String, Boolean> = HashMap()
    /**
     * Holds only the values the field views have reported through updateField.
     */
    private val formFieldValues: HashMap<String, String> = HashMap()
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun loadForm(country: ApiCountryPaymentInfo, agentPaymentInfo: ApiAgentPaymentInfo?) {
        this.country = country
        this.shouldRetrieveAgentPaymentInfo = agentPaymentInfo != null
        view.setTitle(country.countryName)
        var showRequiredFieldInfo = false
        country.paymentForm.fields.forEach {
            val field = FormField.create(it)
            // Definitions that FormField.create turns into null are skipped, so they get no view
            // and no validation entry.
            if (null != field) {
                validationMap[field.name] = false
                // Prefills by field name from the agent's existing payment info; the value is null
                // when no info was passed or the key is absent.
                val initialValue = agentPaymentInfo?.paymentInfo?.get(field.name)
                view.addField(field, initialValue)
                if (field.required) {
                    showRequiredFieldInfo = true
                }
            }
        }
        if (showRequiredFieldInfo) {
            view.showRequiredFieldInfo()
        }
    }

    override fun updateField(name: String, value: String) {
        formFieldValues[name] = value
    }

    override fun refresh() {
        disposables.clear()
    }

    override fun updateValidation(name: String, valid: Boolean) {
        // A name not seeded in loadForm still gets an entry here and then counts toward the total.
        validationMap[name] = valid
        // Submit is enabled only when every field reports itself valid.
        if (validationMap.values.filter { it }.size == validationMap.size) {
            view.enableSubmit()
        } else {
            view.disableSubmit()
        }
    }

    override fun submit() {
        view.showProgress()
        val paymentSource =
            if (shouldRetrieveAgentPaymentInfo) {
                remoteRepository.getPaymentInfo(formFieldValues, country.id)
            } else {
                remoteRepository.getPaymentInfoByCountry(formFieldValues, country.id)
            }
        disposables.add(
            paymentSource.subscribeOn(Schedulers.io())
                .doOnSuccess(AgentInfoConsumer(this))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(PaymentSaveConsumer(this))
                .doOnError(ErrorConsumer(this))
                .subscribe()
        )
    }
}
