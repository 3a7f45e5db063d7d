/*
 * Supplies the referral view by taking the activity from its provider and letting the module
 * return it, and throws if the result is null. The view handed to the presenter is therefore the
 * activity itself.
 */
package com.velrivo.heysphere.velrivo.referral_code;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReferralViewFactory implements Factory<ReferralView> {
    private final ReferralModule module;
    private final Provider<ReferralActivity> activityProvider;

    public ReferralViewFactory(ReferralModule module, Provider<ReferralActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public ReferralView get() {
        return proxyProvideView(module, activityProvider.get());
    }

    public static ReferralView proxyProvideView(final ReferralModule instance, final ReferralActivity activity) {
        ReferralView view = instance.provideView(activity);
        Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
