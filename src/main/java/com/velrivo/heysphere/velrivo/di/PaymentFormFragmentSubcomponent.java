/*
 * Dagger injector for PaymentFormFragment, whose Builder seeds the fragment instance before it
 * builds the injector.
 */
package com.velrivo.heysphere.velrivo.di;

import com.velrivo.heysphere.velrivo.payment.payment_form.PaymentFormFragment;

public interface PaymentFormFragmentSubcomponent
    extends dagger.android.AndroidInjector<PaymentFormFragment> {

  abstract class Builder extends dagger.android.AndroidInjector.Builder<PaymentFormFragment> {
  }
}
