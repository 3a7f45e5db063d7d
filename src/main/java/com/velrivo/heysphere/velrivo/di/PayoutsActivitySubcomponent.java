/*
 * Dagger injector for PayoutsActivity, whose Builder seeds the activity instance and then builds
 * the injector.
 */
package com.velrivo.heysphere.velrivo.di;

import com.velrivo.heysphere.velrivo.payouts.payouts.PayoutsActivity;

public interface PayoutsActivitySubcomponent extends dagger.android.AndroidInjector<PayoutsActivity> {

  abstract class Builder extends dagger.android.AndroidInjector.Builder<PayoutsActivity> {
  }
}
