/*
 * Reads the payment form's navigation arguments back out of a Bundle into a small holder with
 * getters, failing at once when the country is missing.
 */
package com.velrivo.heysphere.velrivo.payment.payment_form;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgentPaymentInfo;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiCountryPaymentInfo;

/**
 * Safe Args arguments of paymentFormFragment in payment_detail_nav: "country" is required,
 * "agentPaymentInfo" may be absent or null.
 */
public class PaymentFormFragmentArgs {
    private ApiCountryPaymentInfo country;
    private ApiAgentPaymentInfo agentPaymentInfo;

    @NonNull
    public static PaymentFormFragmentArgs fromBundle(@NonNull Bundle bundle) {
        // Uses this class's loader so the bundle can rebuild the app's own Parcelable types.
        bundle.setClassLoader(PaymentFormFragmentArgs.class.getClassLoader());
        PaymentFormFragmentArgs result = new PaymentFormFragmentArgs();
        result.country = bundle.getParcelable("country");
        if (result.country == null) {
            throw new IllegalArgumentException("Required argument \"country\" is missing or null.");
        }
        result.agentPaymentInfo = bundle.getParcelable("agentPaymentInfo");
        return result;
    }

    @NonNull
    public ApiCountryPaymentInfo getCountry() {
        // Not null for an instance made by fromBundle, since that throws before returning one.
        return country;
    }

    public ApiAgentPaymentInfo getAgentPaymentInfo() {
        return agentPaymentInfo;
    }
}
