/*
 * Supplies QuizPresenter instances by pulling a QuizView and an AnalyticsTracker from their
 * providers and passing them to EathQuizModule.providePresenter. The instance get and the static
 * providePresenter do the same work, the static form taking ready values instead of providers, and
 * both reject a null result.
 */
package com.velrivo.heysphere.velrivo.eath_quiz;

import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EathQuizPresenterFactory implements Factory<QuizPresenter> {
  private final EathQuizModule module;

  private final Provider<QuizView> quizViewProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public EathQuizPresenterFactory(
      EathQuizModule module,
      Provider<QuizView> quizViewProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.module = module;
    this.quizViewProvider = quizViewProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public QuizPresenter get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so callers never receive a null presenter.
    return Preconditions.checkNotNull(
        module.providePresenter(quizViewProvider.get(), analyticsTrackerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static QuizPresenter providePresenter(EathQuizModule instance, QuizView quizView, AnalyticsTracker analyticsTracker) {
    return Preconditions.checkNotNull(
        instance.providePresenter(quizView, analyticsTracker),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
