package com.velrivo.heysphere.velrivo;

import com.velrivo.heysphere.velrivo.base.Presenter;

public final class BaseActivityMembersInjector implements d.b_2<BaseActivity> {

  /**
   * Assigns the field directly; it must run before BaseActivity.onCreate, which uses it.
   */
  public static void injectLifecycleTracker(BaseActivity instance, Presenter lifecycleTracker) {
    instance.lifecycleTracker = lifecycleTracker;
  }
}
