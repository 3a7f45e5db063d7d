/*
 * Sets two fields on an EndOfChatActivity: its EndOfChatPresenter and the
 * DispatchingAndroidInjector it uses for fragments. injectMembers draws both from the held
 * providers, presenter first, while the two static helpers each set one field from a value the
 * caller already has.
 */
package com.velrivo.heysphere.velrivo.end_of_chat;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class EndOfChatMembersInjector implements MembersInjector<EndOfChatActivity> {
  private final Provider<EndOfChatPresenter> presenterProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private EndOfChatMembersInjector(Provider<EndOfChatPresenter> presenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.presenterProvider = presenterProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  @Override
  public void injectMembers(EndOfChatActivity instance) {
    instance.presenter = presenterProvider.get();
    // The fragment injector is taken from its provider on every injection, just like the presenter
    // above.
    instance.fragmentDispatchingAndroidInjector = fragmentInjectorProvider.get();
  }

  public static void injectPresenter(
      EndOfChatActivity instance, EndOfChatPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectFragmentInjector(
      EndOfChatActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentDispatchingAndroidInjector = fragmentInjector;
  }
}
