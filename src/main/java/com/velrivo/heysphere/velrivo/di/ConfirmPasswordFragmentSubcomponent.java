/*
 * Declares the Dagger injector for ConfirmPasswordFragment, which is a fragment rather than an
 * activity, with its nested builder type.
 */
package com.velrivo.heysphere.velrivo.di;

import com.velrivo.heysphere.velrivo.payment.confirm_password.ConfirmPasswordFragment;

import dagger.android.AndroidInjector;

public interface ConfirmPasswordFragmentSubcomponent extends AndroidInjector<ConfirmPasswordFragment> {

    abstract class Builder extends AndroidInjector.Builder<ConfirmPasswordFragment> {
    }

}
