/*
 * Dagger injector for ReferralIntentReceiver, whose Builder seeds the receiver instance before it
 * builds the injector.
 */
package com.velrivo.heysphere.velrivo.di;

import com.velrivo.heysphere.velrivo.utils.ReferralIntentReceiver;

public interface ReferralIntentReceiverSubcomponent extends dagger.android.AndroidInjector<ReferralIntentReceiver> {

  abstract class Builder extends dagger.android.AndroidInjector.Builder<ReferralIntentReceiver> {
  }
}
