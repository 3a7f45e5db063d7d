package com.velrivo.heysphere.velrivo.payment;

import com.velrivo.heysphere.velrivo.data.local.AppPreferences;
import com.velrivo.heysphere.velrivo.profile.agent.AgentProfileInteractor;

public final class PaymentPresenterFactory implements d.a.c_2<PaymentDetailPresenter> {
    /**
     * Only the module decides how view, agentProfileInteractor and appPreferences combine into a
     * presenter. This factory passes them through unchanged.
     */
    public static PaymentDetailPresenter providePresenter(PaymentDetailModule module, PaymentDetailView view, AgentProfileInteractor agentProfileInteractor, AppPreferences appPreferences) {
        PaymentDetailPresenter paymentDetailPresenter = module.providePresenter(view, agentProfileInteractor, appPreferences);
        d.a.g_2.a(paymentDetailPresenter, "Cannot return null from a non-@Nullable @Provides method");
        return paymentDetailPresenter;
    }
}
