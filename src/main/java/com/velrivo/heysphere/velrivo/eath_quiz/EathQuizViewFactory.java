/*
 * Supplies the QuizView by handing the activity from its provider to EathQuizModule.provideView,
 * which returns that same activity; the static provideView does this for an activity already in
 * hand.
 */
package com.velrivo.heysphere.velrivo.eath_quiz;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EathQuizViewFactory implements Factory<QuizView> {
  private final EathQuizModule module;

  private final Provider<EathQuizActivity> quizActivityProvider;

  public EathQuizViewFactory(EathQuizModule module, Provider<EathQuizActivity> quizActivityProvider) {
    this.module = module;
    this.quizActivityProvider = quizActivityProvider;
  }

  @Override
  public QuizView get() {
    // A null from the module ends in a NullPointerException carrying this message rather than a
    // null view.
    return Preconditions.checkNotNull(
        module.provideView(quizActivityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static QuizView provideView(EathQuizModule instance, EathQuizActivity quizActivity) {
    return Preconditions.checkNotNull(
        instance.provideView(quizActivity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
