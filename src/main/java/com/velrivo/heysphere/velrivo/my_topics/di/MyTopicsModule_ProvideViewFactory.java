package com.velrivo.heysphere.velrivo.my_topics.di;

import com.velrivo.heysphere.velrivo.my_topics.ui.MyTopicsActivity;
import com.velrivo.heysphere.velrivo.my_topics.ui.TopicsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyTopicsModule_ProvideViewFactory
        implements Factory<TopicsView> {

    /**
     * Returns the module's view; a null result throws here rather than being injected.
     */
    public static TopicsView provide(MyTopicsModule module, MyTopicsActivity activity) {
        TopicsView provided = module.provideView(activity);
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
