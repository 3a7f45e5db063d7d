/*
 * Sets the presenter field of a MyTopicsActivity. injectMembers asks the provider for a
 * TopicsPresenter on each call and hands it to the static injectPresenter, which can also be
 * called directly to write the field.
 */
package com.velrivo.heysphere.velrivo.my_topics.ui;

public final class MyTopicsActivityMembersInjector implements dagger.MembersInjector<MyTopicsActivity > {
    private final javax.inject.Provider<TopicsPresenter> presenterProvider;

    public MyTopicsActivityMembersInjector(javax.inject.Provider<TopicsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(MyTopicsActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

  public static void injectPresenter(MyTopicsActivity instance, TopicsPresenter presenter) {
    instance.presenter = presenter;
  }
}
