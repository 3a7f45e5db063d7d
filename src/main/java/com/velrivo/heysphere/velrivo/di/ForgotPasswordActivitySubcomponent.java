/*
 * Declares the Dagger injector for ForgotPasswordActivity, with its nested AndroidInjector builder
 * type for that activity.
 */
package com.velrivo.heysphere.velrivo.di;

import com.velrivo.heysphere.velrivo.forgot_password.ForgotPasswordActivity;

import dagger.android.AndroidInjector;

public interface ForgotPasswordActivitySubcomponent extends AndroidInjector<ForgotPasswordActivity> {

    abstract class Builder extends AndroidInjector.Builder<ForgotPasswordActivity> {
    }

}
