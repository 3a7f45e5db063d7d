/*
 * Asks the module instance for a presenter built from the view and the API service, and throws a
 * NullPointerException with the given message if the module returns null.
 */
package com.velrivo.heysphere.velrivo.payment.country_list;

import com.velrivo.heysphere.velrivo.api.SphereApiService;

import dagger.internal.Preconditions;

/** Static entry the payment component calls for the presenter. */
public final class PaymentCountryListModule_ProvidePresenterFactory {
    public static PaymentCountryListPresenter providePresenter(PaymentCountryListModule instance,
            PaymentCountryListView view, SphereApiService remoteRepository) {
        return Preconditions.checkNotNull(instance.providePresenter(view, remoteRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
