package com.velrivo.heysphere.velrivo.payment.confirm_password;

public final class ConfirmPasswordViewFactory implements d.a.c_2<ConfirmPasswordView> {
    /**
     * The fragment is the only input. Which view comes back is decided by the module.
     */
    public static ConfirmPasswordView provideView(ConfirmPasswordModule module, ConfirmPasswordFragment fragment) {
        ConfirmPasswordView confirmPasswordView = module.provideView(fragment);
        d.a.g_2.a(confirmPasswordView, "Cannot return null from a non-@Nullable @Provides method");
        return confirmPasswordView;
    }
}
