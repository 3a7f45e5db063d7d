/*
 * Dagger members injector that fills BaseActivity's package-private lifecycleTracker.
 * injectMembers asks the Provider for a value on each call and hands it to the static setter,
 * which can also be called directly. It must run before BaseActivity.onCreate, which casts and
 * uses the field.
 */
package com.velrivo.heysphere.velrivo;

import com.velrivo.heysphere.velrivo.base.Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivityMembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<Presenter> lifecycleTrackerProvider;

  public BaseActivityMembersInjector(Provider<Presenter> lifecycleTrackerProvider) {
    this.lifecycleTrackerProvider = lifecycleTrackerProvider;
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectLifecycleTracker(instance, lifecycleTrackerProvider.get());
  }

  public static void injectLifecycleTracker(BaseActivity instance, Presenter lifecycleTracker) {
    instance.lifecycleTracker = lifecycleTracker;
  }
}
