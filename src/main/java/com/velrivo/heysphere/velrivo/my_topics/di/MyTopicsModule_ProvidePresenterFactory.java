/*
 * Builds TopicsPresenter through MyTopicsModule. Each get takes the view and the interactor from
 * their providers at that moment and hands them to the static provide. provide calls the module
 * and rejects a null result.
 */
package com.velrivo.heysphere.velrivo.my_topics.di;

import com.velrivo.heysphere.velrivo.cache.AgentTagInteractor;
import com.velrivo.heysphere.velrivo.my_topics.ui.TopicsPresenter;
import com.velrivo.heysphere.velrivo.my_topics.ui.TopicsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyTopicsModule_ProvidePresenterFactory
        implements Factory<TopicsPresenter> {
    private final MyTopicsModule module;
    private final javax.inject.Provider<TopicsView> viewProvider;
    private final javax.inject.Provider<AgentTagInteractor> interactorProvider;

    public MyTopicsModule_ProvidePresenterFactory(MyTopicsModule module, javax.inject.Provider<TopicsView> viewProvider, javax.inject.Provider<AgentTagInteractor> interactorProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public TopicsPresenter get() {
        // The view is resolved before the interactor, matching the order of provide's parameters.
        return provide(module, viewProvider.get(), interactorProvider.get());
    }


    public static TopicsPresenter provide(MyTopicsModule module, TopicsView view, AgentTagInteractor interactor) {
        TopicsPresenter provided = module.providePresenter(view, interactor);
        // Throws with this message if the module returns null.
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
