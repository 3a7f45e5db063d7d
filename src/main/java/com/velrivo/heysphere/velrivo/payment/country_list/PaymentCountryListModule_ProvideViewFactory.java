package com.velrivo.heysphere.velrivo.payment.country_list;

import dagger.internal.Preconditions;

/** Static entry the payment component calls for the view. */
public final class PaymentCountryListModule_ProvideViewFactory {
    public static PaymentCountryListView provideView(PaymentCountryListModule instance, PaymentCountryListFragment fragment) {
        return Preconditions.checkNotNull(instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
