package com.velrivo.heysphere.velrivo.payment;

public final class PaymentViewFactory implements d.a.c_2<PaymentDetailView> {
    /**
     * Delegates to module.provideView and returns the result after the d.a.g_2.a call.
     */
    public static PaymentDetailView provideView(PaymentDetailModule module, PaymentDetailActivity activity) {
        PaymentDetailView paymentDetailView = module.provideView(activity);
        d.a.g_2.a(paymentDetailView, "Cannot return null from a non-@Nullable @Provides method");
        return paymentDetailView;
    }
}
