package com.velrivo.heysphere.velrivo.payment.confirm_password;

import com.velrivo.heysphere.velrivo.core.api.ApiService;
import com.velrivo.heysphere.velrivo.data.local.AppPreferences;

public final class ConfirmPasswordPresenterFactory implements d.a.c_2<ConfirmPasswordPresenter> {
    /**
     * Passes view, apiService and appPreferences unchanged to module.providePresenter. The result
     * goes through d.a.g_2.a before it is returned.
     */
    public static ConfirmPasswordPresenter providePresenter(ConfirmPasswordModule module, ConfirmPasswordView view, ApiService apiService, AppPreferences appPreferences) {
        ConfirmPasswordPresenter confirmPasswordPresenter = module.providePresenter(view, apiService, appPreferences);
        d.a.g_2.a(confirmPasswordPresenter, "Cannot return null from a non-@Nullable @Provides method");
        return confirmPasswordPresenter;
    }
}
