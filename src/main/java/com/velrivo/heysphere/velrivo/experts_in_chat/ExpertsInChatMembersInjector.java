/*
 * Assigns an ExpertsInChatPresenter to the activity's presenter field, taken from the held
 * provider in injectMembers or passed directly to the static injectPresenter.
 */
package com.velrivo.heysphere.velrivo.experts_in_chat;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ExpertsInChatMembersInjector implements MembersInjector<ExpertsInChatActivity> {
  private final Provider<ExpertsInChatPresenter> presenterProvider;

  public ExpertsInChatMembersInjector(Provider<ExpertsInChatPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ExpertsInChatActivity instance) {
    // A fresh get call is made for every activity injected.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ExpertsInChatActivity instance, ExpertsInChatPresenter presenter) {
    instance.presenter = presenter;
  }
}
