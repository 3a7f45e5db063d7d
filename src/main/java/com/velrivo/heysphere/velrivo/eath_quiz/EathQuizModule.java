/*
 * Dagger module for the quiz screen: the activity itself serves as QuizView, and the presenter is
 * a QuizPresenterImpl built from that view and the analytics tracker.
 */
package com.velrivo.heysphere.velrivo.eath_quiz;

import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker;

import dagger.Module;
import dagger.Provides;

@Module

public class EathQuizModule {

    @Provides
    public QuizView provideView(EathQuizActivity quizActivity) {
        return quizActivity;
    }

    @Provides
    public QuizPresenter providePresenter(QuizView quizView, AnalyticsTracker analyticsTracker) {
        return new QuizPresenterImpl(quizView, analyticsTracker);
    }

}
