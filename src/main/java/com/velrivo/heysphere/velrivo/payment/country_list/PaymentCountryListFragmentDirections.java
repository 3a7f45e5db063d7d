/*
 * Builds navigation actions out of the country list: each public factory wraps an action id and a
 * Bundle of parcelable arguments in a private NavDirections. The country always goes in the
 * bundle, while agent info goes in only for the payment-form action, and there even when it is
 * null.
 */
package com.velrivo.heysphere.velrivo.payment.country_list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgentPaymentInfo;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiCountryPaymentInfo;
import com.zwerl.zwerl.R;

/**
 * Safe Args directions of paymentCountryListFragment in payment_detail_nav.
 */
public class PaymentCountryListFragmentDirections {

    public static NavDirections actionPaymentCountryListFragmentToCountryUnsupportedFragment(@NonNull ApiCountryPaymentInfo country) {
        // The unsupported-country action passes withInfo false, so its bundle has no
        // agentPaymentInfo key.
        return new Action(R.id.action_paymentCountryListFragment_to_countryUnsupportedFragment, country, null, false);
    }

    public static NavDirections actionPaymentCountryListFragmentToPaymentFormFragment(@NonNull ApiCountryPaymentInfo country, ApiAgentPaymentInfo agentPaymentInfo) {
        return new Action(R.id.action_paymentCountryListFragment_to_paymentFormFragment, country, agentPaymentInfo, true);
    }

    private static class Action implements NavDirections {
        private final int actionId;
        private final Bundle arguments = new Bundle();

        Action(int actionId, ApiCountryPaymentInfo country, ApiAgentPaymentInfo agentPaymentInfo, boolean withInfo) {
            // A null country fails here, when the action is built, before any navigation starts.
            if (country == null) {
                throw new IllegalArgumentException("Argument \"country\" is marked as non-null but was passed a null value.");
            }
            this.actionId = actionId;
            arguments.putParcelable("country", country);
            // False leaves the key out rather than storing null under it.
            if (withInfo) {
                arguments.putParcelable("agentPaymentInfo", agentPaymentInfo);
            }
        }

        @Override
        public int getActionId() {
            return actionId;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            // Each call returns the same Bundle built in the constructor.
            return arguments;
        }
    }
}
