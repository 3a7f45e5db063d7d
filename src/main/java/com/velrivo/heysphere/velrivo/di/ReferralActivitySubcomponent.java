/*
 * Dagger injector for ReferralActivity, whose Builder seeds the activity instance and then builds
 * the injector.
 */
package com.velrivo.heysphere.velrivo.di;

import com.velrivo.heysphere.velrivo.referral_code.ReferralActivity;

public interface ReferralActivitySubcomponent extends dagger.android.AndroidInjector<ReferralActivity> {

  abstract class Builder extends dagger.android.AndroidInjector.Builder<ReferralActivity> {
  }
}
