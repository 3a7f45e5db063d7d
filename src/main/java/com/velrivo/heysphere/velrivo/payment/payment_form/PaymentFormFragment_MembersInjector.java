package com.velrivo.heysphere.velrivo.payment.payment_form;

/** Sets the fragment's @Inject presenter field. */
public final class PaymentFormFragment_MembersInjector {
    public static void injectPresenter(PaymentFormFragment instance, PaymentFormPresenter presenter) {
        instance.presenter = presenter;
    }
}
