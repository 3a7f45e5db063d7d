/*
 * Assigns the given presenter directly to the fragment's non-private presenter field, with no null
 * check or other work.
 */
package com.velrivo.heysphere.velrivo.payment.country_list;

/** Sets the fragment's @Inject presenter field. */
public final class PaymentCountryListFragment_MembersInjector {
    public static void injectPresenter(PaymentCountryListFragment instance, PaymentCountryListPresenter presenter) {
        instance.presenter = presenter;
    }
}
