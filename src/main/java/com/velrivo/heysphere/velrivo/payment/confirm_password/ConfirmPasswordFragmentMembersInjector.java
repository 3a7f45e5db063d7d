package com.velrivo.heysphere.velrivo.payment.confirm_password;

public final class ConfirmPasswordFragmentMembersInjector implements d.b_2<ConfirmPasswordFragment> {
    /**
     * Despite the method name, this assigns the given presenter straight into the fragment's
     * presenter field.
     */
    public static void injectViewModelFactory(ConfirmPasswordFragment instance, ConfirmPasswordPresenter presenter) {
        instance.presenter = presenter;
    }
}
