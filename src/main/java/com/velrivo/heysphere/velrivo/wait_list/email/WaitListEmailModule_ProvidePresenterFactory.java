/*
 * Builds a WaitListEmailPresenter on each get by pulling a view and an AccountInteractor from
 * their providers and handing them to the module's providePresenter.
 */
package com.velrivo.heysphere.velrivo.wait_list.email;

import com.velrivo.heysphere.velrivo.cache.AccountInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WaitListEmailModule_ProvidePresenterFactory implements Factory<WaitListEmailPresenter> {
    private final WaitListEmailModule module;
    private final Provider<WaitListEmailView> viewProvider;
    private final Provider<AccountInteractor> repositoryProvider;

    public WaitListEmailModule_ProvidePresenterFactory(WaitListEmailModule module, Provider<WaitListEmailView> viewProvider,
            Provider<AccountInteractor> repositoryProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public WaitListEmailPresenter get() {
        // Nothing is cached, so both providers and the module are asked again on every call, and
        // each call yields a new presenter.
        return providePresenter(module, viewProvider.get(), repositoryProvider.get());
    }

    public static WaitListEmailPresenter providePresenter(WaitListEmailModule instance, WaitListEmailView view,
            AccountInteractor repository) {
        // A null from the module becomes an exception carrying this message instead of reaching
        // the caller.
        return Preconditions.checkNotNull(instance.providePresenter(view, repository),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
