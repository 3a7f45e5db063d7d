package com.velrivo.heysphere.velrivo.referral_code;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReferralViewFactory implements Factory<ReferralView> {
    public static ReferralView proxyProvideView(final ReferralModule instance, final ReferralActivity activity) {
        ReferralView view = instance.provideView(activity);
        // A null from provideView fails here, at injection time.
        Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
