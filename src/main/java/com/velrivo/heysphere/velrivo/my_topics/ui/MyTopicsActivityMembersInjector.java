package com.velrivo.heysphere.velrivo.my_topics.ui;

public final class MyTopicsActivityMembersInjector implements d.b_2<MyTopicsActivity > {
  /**
   * Writes the field directly, so presenter must stay visible to this package.
   */
  public static void injectPresenter(MyTopicsActivity instance, TopicsPresenter presenter) {
    instance.presenter = presenter;
  }
}
