/*
 * Dagger injector for PaymentDetailActivity, whose Builder seeds the activity instance before it
 * builds the injector.
 */
package com.velrivo.heysphere.velrivo.di;

import com.velrivo.heysphere.velrivo.payment.PaymentDetailActivity;

public interface PaymentDetailActivitySubcomponent extends dagger.android.AndroidInjector<PaymentDetailActivity> {

  abstract class Builder extends dagger.android.AndroidInjector.Builder<PaymentDetailActivity> {
  }
}
