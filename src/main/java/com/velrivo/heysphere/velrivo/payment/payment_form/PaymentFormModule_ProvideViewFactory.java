package com.velrivo.heysphere.velrivo.payment.payment_form;

import dagger.internal.Preconditions;

/** Static entry the payment component calls for the view. */
public final class PaymentFormModule_ProvideViewFactory {
    public static PaymentFormView provideView(PaymentFormModule instance, PaymentFormFragment fragment) {
        return Preconditions.checkNotNull(instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
