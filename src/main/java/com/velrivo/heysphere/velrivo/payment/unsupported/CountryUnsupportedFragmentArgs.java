/*
 * Reads a required country payment-info argument out of an Android Bundle and keeps it in a
 * private map, exposing it through a getter and value-based equals, hashCode and toString. The
 * constructor is private, so fromBundle is the only way to build an instance. It throws when the
 * key is missing or maps to null, so every instance it returns carries a non-null country.
 */
package com.velrivo.heysphere.velrivo.payment.unsupported;

import android.os.Bundle;
import android.os.Parcelable;

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiCountryPaymentInfo;

import java.io.Serializable;
import java.util.HashMap;

public class CountryUnsupportedFragmentArgs {
    @SuppressWarnings("unchecked")
    public static CountryUnsupportedFragmentArgs fromBundle(Bundle bundle) {
        CountryUnsupportedFragmentArgs __result = new CountryUnsupportedFragmentArgs();
        // The class loader is set before any read so that a Parcelable stored in the bundle can be
        // unmarshalled with this app's classes.
        bundle.setClassLoader(CountryUnsupportedFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("country")) {
            ApiCountryPaymentInfo country;
            // The test is on the declared class, not on the stored value, so it gives the same
            // answer on every call.
            if (Parcelable.class.isAssignableFrom(ApiCountryPaymentInfo.class) || Serializable.class.isAssignableFrom(ApiCountryPaymentInfo.class)) {
                country = (ApiCountryPaymentInfo) bundle.get("country");
            } else {
                throw new UnsupportedOperationException(ApiCountryPaymentInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (country == null) {
                throw new IllegalArgumentException("Argument \"country\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("country", country);
        } else {
            throw new IllegalArgumentException("Required argument \"country\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    private CountryUnsupportedFragmentArgs() {
    }

    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ApiCountryPaymentInfo getCountry() {
        return (ApiCountryPaymentInfo) arguments.get("country");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CountryUnsupportedFragmentArgs that = (CountryUnsupportedFragmentArgs) object;
        // Two instances are equal only when both hold the key or both lack it, and their countries
        // are equal by equals, with two nulls counting as equal.
        if (arguments.containsKey("country") != that.arguments.containsKey("country")) {
            return false;
        }
        if (getCountry() != null ? !getCountry().equals(that.getCountry()) : that.getCountry() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With a null country this gives 31 * 1 + 0 = 31; otherwise it is 31 plus the country's
        // hash, so equal arguments hash alike.
        result = 31 * result + (getCountry() != null ? getCountry().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CountryUnsupportedFragmentArgs{"
                + "country=" + getCountry()
                + "}";
    }
}
