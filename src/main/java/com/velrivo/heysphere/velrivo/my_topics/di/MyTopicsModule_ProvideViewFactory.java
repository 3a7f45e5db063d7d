/*
 * Supplies TopicsView by taking the activity from its provider on each get and routing it through
 * MyTopicsModule.provideView. A null result is rejected.
 */
package com.velrivo.heysphere.velrivo.my_topics.di;

import com.velrivo.heysphere.velrivo.my_topics.ui.MyTopicsActivity;
import com.velrivo.heysphere.velrivo.my_topics.ui.TopicsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyTopicsModule_ProvideViewFactory
        implements Factory<TopicsView> {
    private final MyTopicsModule module;
    private final javax.inject.Provider<MyTopicsActivity> activityProvider;

    public MyTopicsModule_ProvideViewFactory(MyTopicsModule module, javax.inject.Provider<MyTopicsActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public TopicsView get() {
        // The activity is resolved anew on every call, since the factory keeps no instance of it.
        return provide(module, activityProvider.get());
    }


    public static TopicsView provide(MyTopicsModule module, MyTopicsActivity activity) {
        TopicsView provided = module.provideView(activity);
        // Fails here with this message rather than letting a null view reach the presenter.
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
