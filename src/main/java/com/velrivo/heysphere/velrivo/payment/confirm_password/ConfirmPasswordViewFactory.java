/*
 * Supplies ConfirmPasswordView objects. get takes a ConfirmPasswordFragment from fragmentProvider
 * on each call and passes it, with the module, to the static provideView. provideView asks the
 * module for the view and stops a null result through Preconditions.checkNotNull.
 */
package com.velrivo.heysphere.velrivo.payment.confirm_password;

public final class ConfirmPasswordViewFactory implements dagger.internal.Factory<ConfirmPasswordView> {
    private final ConfirmPasswordModule module;
    private final javax.inject.Provider<ConfirmPasswordFragment> fragmentProvider;

    public ConfirmPasswordViewFactory(ConfirmPasswordModule module, javax.inject.Provider<ConfirmPasswordFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public ConfirmPasswordView get() {
        return provideView(module, fragmentProvider.get());
    }

    public static ConfirmPasswordView provideView(ConfirmPasswordModule module, ConfirmPasswordFragment fragment) {
        ConfirmPasswordView confirmPasswordView = module.provideView(fragment);
        // This check makes get throw with this message rather than return null.
        dagger.internal.Preconditions.checkNotNull(confirmPasswordView, "Cannot return null from a non-@Nullable @Provides method");
        return confirmPasswordView;
    }
}
