/*
 * Sets the presenter field of a ConfirmPasswordFragment. injectMembers obtains a
 * ConfirmPasswordPresenter from the provider on each call and passes it to the static
 * injectViewModelFactory, which performs the field write.
 */
package com.velrivo.heysphere.velrivo.payment.confirm_password;

public final class ConfirmPasswordFragmentMembersInjector implements dagger.MembersInjector<ConfirmPasswordFragment> {
    private final javax.inject.Provider<ConfirmPasswordPresenter> presenterProvider;

    public ConfirmPasswordFragmentMembersInjector(javax.inject.Provider<ConfirmPasswordPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ConfirmPasswordFragment instance) {
        // Any presenter the fragment already holds is replaced, even by a null from the provider.
        injectViewModelFactory(instance, presenterProvider.get());
    }

    public static void injectViewModelFactory(ConfirmPasswordFragment instance, ConfirmPasswordPresenter presenter) {
        instance.presenter = presenter;
    }
}
