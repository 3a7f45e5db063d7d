/*
 * Dagger injector for PayoutDetailActivity, whose Builder seeds the activity instance before it
 * builds the injector.
 */
package com.velrivo.heysphere.velrivo.di;

import com.velrivo.heysphere.velrivo.payouts.PayoutDetailActivity;

public interface PayoutDetailActivitySubcomponent extends dagger.android.AndroidInjector<PayoutDetailActivity> {

  abstract class Builder extends dagger.android.AndroidInjector.Builder<PayoutDetailActivity> {
  }
}
