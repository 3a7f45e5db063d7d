/*
 * Asks a ViewModelModule for an AnswerViewModelFactory built from the given Context, and throws
 * NullPointerException with the message if the module returns null.
 */
package com.velrivo.heysphere.velrivo.di;

import android.content.Context;

import com.velrivo.heysphere.velrivo.answers.AnswerViewModelFactory;

import dagger.internal.Preconditions;

public final class AnswersFactory {
    public static AnswerViewModelFactory provideAnswers(ViewModelModule instance,
                                                        Context androidContext) {
        return Preconditions.checkNotNull(instance.provideAnswers(androidContext), "Cannot return null from a non-@Nullable @Provides method");
    }
}
