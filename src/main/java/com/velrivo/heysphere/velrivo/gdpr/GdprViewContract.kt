/*
 * Defines what the consent screen's view model exposes: LiveData streams for form and view state,
 * setters for each input, submit, and refresh.
 */
package com.velrivo.heysphere.velrivo.gdpr

import androidx.lifecycle.LiveData
import com.velrivo.heysphere.velrivo.base.Refreshable

interface GdprViewContract : Refreshable {
    val viewStateData : LiveData<ViewState>
    val formData: LiveData<FormState>
    fun acceptTerms()
    fun setTermsConsent(termsConsent: Boolean)
    fun setAdsConsent(aafcChecked: Boolean)
    fun setAge(age : String)
    fun setParentConsent(parentConsent: Boolean)
    fun submit()

}
