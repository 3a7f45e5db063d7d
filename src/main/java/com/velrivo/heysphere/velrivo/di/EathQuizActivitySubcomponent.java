/*
 * Declares the Dagger injector for EathQuizActivity, with its nested AndroidInjector builder type.
 */
package com.velrivo.heysphere.velrivo.di;

import com.velrivo.heysphere.velrivo.eath_quiz.EathQuizActivity;

import dagger.android.AndroidInjector;

public interface EathQuizActivitySubcomponent extends AndroidInjector<EathQuizActivity> {

    abstract class Builder extends AndroidInjector.Builder<EathQuizActivity> {
    }

}
