/*
 * Dagger injector for PaymentCountryListFragment, and its Builder takes the fragment instance as
 * the seed before it builds the injector.
 */
package com.velrivo.heysphere.velrivo.di;

import com.velrivo.heysphere.velrivo.payment.country_list.PaymentCountryListFragment;

public interface PaymentCountryListFragmentSubcomponent
  extends dagger.android.AndroidInjector<PaymentCountryListFragment> {

  abstract class Builder extends dagger.android.AndroidInjector.Builder<PaymentCountryListFragment> {
  }
}
