/*
 * Supplies PaymentDetailView objects. get reads a PaymentDetailActivity from activityProvider on
 * each call and passes it, with the module, to the static provideView.
 */
package com.velrivo.heysphere.velrivo.payment;

public final class PaymentViewFactory implements dagger.internal.Factory<PaymentDetailView> {
    private final PaymentDetailModule module;
    private final javax.inject.Provider<PaymentDetailActivity> activityProvider;

    public PaymentViewFactory(PaymentDetailModule module, javax.inject.Provider<PaymentDetailActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public PaymentDetailView get() {
        // The activity is fetched anew on every call, and this factory keeps no view of its own.
        return provideView(module, activityProvider.get());
    }

    /**
     * Delegates to module.provideView and returns the result after the Preconditions.checkNotNull call.
     */
    public static PaymentDetailView provideView(PaymentDetailModule module, PaymentDetailActivity activity) {
        PaymentDetailView paymentDetailView = module.provideView(activity);
        dagger.internal.Preconditions.checkNotNull(paymentDetailView, "Cannot return null from a non-@Nullable @Provides method");
        return paymentDetailView;
    }
}
