/*
 * Describes the navigation action R.id.action_confirmPasswordFragment_to_paymentFormFragment
 * together with its two arguments, a country and an agent payment info. The static factory creates
 * the action, and the constructor stores both values in a map under fixed keys. getArguments turns
 * that map into a Bundle, choosing Parcelable or Serializable for each value. equals, hashCode and
 * toString read the same map through the two getters.
 */
package com.velrivo.heysphere.velrivo.payment.confirm_password;

import android.os.Bundle;
import android.os.Parcelable;

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgentPaymentInfo;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiCountryPaymentInfo;
import com.zwerl.zwerl.R;

import java.io.Serializable;
import java.util.HashMap;

public class ConfirmPasswordFragmentDirections {

    /**
     * A null country fails in the constructor with IllegalArgumentException, while a null
     * agentPaymentInfo is accepted.
     */
    public static ActionConfirmPasswordFragmentToPaymentFormFragment actionToPaymentFormFragment(ApiCountryPaymentInfo country, ApiAgentPaymentInfo agentPaymentInfo) {
        return new ActionConfirmPasswordFragmentToPaymentFormFragment(country, agentPaymentInfo);
    }

    public static class ActionConfirmPasswordFragmentToPaymentFormFragment implements androidx.navigation.NavDirections {
        /**
         * Maps argument key to value. The keys "country" and "agentPaymentInfo" are the same keys
         * written into the Bundle.
         */
        private final HashMap arguments;

        public ActionConfirmPasswordFragmentToPaymentFormFragment(ApiCountryPaymentInfo country, ApiAgentPaymentInfo agentPaymentInfo) {
            arguments = new HashMap();
            // The country is checked before anything is stored, so a rejected call never yields an
            // object.
            if (country == null) {
                throw new IllegalArgumentException("Argument \"country\" is marked as non-null but was passed a null value.");
            }
            arguments.put("country", country);
            // Stored even when null, so containsKey stays true and getArguments() writes the key with a null
            // value.
            arguments.put("agentPaymentInfo", agentPaymentInfo);
        }

        @Override
        public Bundle getArguments() {
            ApiCountryPaymentInfo country;
            ApiAgentPaymentInfo agentPaymentInfo;
            Bundle __outBundle = new Bundle();
            // The constructor stores both keys and nothing else writes to the map, so both blocks
            // run each time.
            if (arguments.containsKey("country")) {
                country = (ApiCountryPaymentInfo) arguments.get("country");
                // A null value takes the putParcelable path whatever its type, because casting
                // null succeeds. A non-null value goes through putParcelable if its class
                // implements Parcelable, otherwise through putSerializable if it implements
                // Serializable; otherwise the call throws.
                if (Parcelable.class.isAssignableFrom(ApiCountryPaymentInfo.class) || country == null) {
                    __outBundle.putParcelable("country", (Parcelable) Parcelable.class.cast(country));
                } else if (Serializable.class.isAssignableFrom(ApiCountryPaymentInfo.class)) {
                    __outBundle.putSerializable("country", (Serializable) Serializable.class.cast(country));
                } else {
                    throw new UnsupportedOperationException(ApiCountryPaymentInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("agentPaymentInfo")) {
                agentPaymentInfo = (ApiAgentPaymentInfo) arguments.get("agentPaymentInfo");
                // Same selection as for country. A null agentPaymentInfo is written as a null
                // Parcelable under its key.
                if (Parcelable.class.isAssignableFrom(ApiAgentPaymentInfo.class) || agentPaymentInfo == null) {
                    __outBundle.putParcelable("agentPaymentInfo", (Parcelable) Parcelable.class.cast(agentPaymentInfo));
                } else if (Serializable.class.isAssignableFrom(ApiAgentPaymentInfo.class)) {
                    __outBundle.putSerializable("agentPaymentInfo", (Serializable) Serializable.class.cast(agentPaymentInfo));
                } else {
                    throw new UnsupportedOperationException(ApiAgentPaymentInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        /**
         * Returns null when a null was passed to the constructor.
         */
        public ApiAgentPaymentInfo getAgentPaymentInfo() {
            return (ApiAgentPaymentInfo) arguments.get("agentPaymentInfo");
        }

        public ApiCountryPaymentInfo getCountry() {
            return (ApiCountryPaymentInfo) arguments.get("country");
        }

        /**
         * Two actions are equal when both maps hold the same keys, each pair of values is equal or
         * both are null, and the action ids match.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionConfirmPasswordFragmentToPaymentFormFragment that = (ActionConfirmPasswordFragmentToPaymentFormFragment) object;
            if (arguments.containsKey("country") != that.arguments.containsKey("country")) {
                return false;
            }
            if (getCountry() != null ? !getCountry().equals(that.getCountry()) : that.getCountry() != null) {
                return false;
            }
            if (arguments.containsKey("agentPaymentInfo") != that.arguments.containsKey("agentPaymentInfo")) {
                return false;
            }
            if (getAgentPaymentInfo() != null ? !getAgentPaymentInfo().equals(that.getAgentPaymentInfo()) : that.getAgentPaymentInfo() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        public int hashCode() {
            // Folds the values in with a factor of 31. With both values null, the result is
            // super.hashCode() * 29791 + getActionId().
            return ((super.hashCode() * 31 + (getCountry() != null ? getCountry().hashCode() : 0)) * 31 + (getAgentPaymentInfo() != null ? getAgentPaymentInfo().hashCode() : 0)) * 31 + getActionId();
        }

        /**
         * Concatenation prints null values as "null". For example, an action built without agent
         * info ends in "agentPaymentInfo=null}".
         */
        public String toString() {
            return "ActionConfirmPasswordFragmentToPaymentFormFragment(actionId=" + getActionId() + "){country=" + getCountry() + ", agentPaymentInfo=" + getAgentPaymentInfo() + "}";
        }

        @Override
        public int getActionId() {
            // The action id is fixed. equals, hashCode and toString all read it through getActionId().
            return R.id.action_confirmPasswordFragment_to_paymentFormFragment;
        }
    }
}
