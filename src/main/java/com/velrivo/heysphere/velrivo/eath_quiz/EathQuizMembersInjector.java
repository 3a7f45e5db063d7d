/*
 * Fills the presenter field of an EathQuizActivity, either from a held QuizPresenter provider in
 * injectMembers or directly through the static injectPresenter helper.
 */
package com.velrivo.heysphere.velrivo.eath_quiz;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class EathQuizMembersInjector implements MembersInjector<EathQuizActivity> {
  private final Provider<QuizPresenter> presenterProvider;

  public EathQuizMembersInjector(Provider<QuizPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(EathQuizActivity instance) {
    // Calls get on each injection, so the provider decides which presenter is assigned.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(EathQuizActivity instance, QuizPresenter presenter) {
    instance.presenter = presenter;
  }
}
