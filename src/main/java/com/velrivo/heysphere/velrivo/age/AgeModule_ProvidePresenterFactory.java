/*
 * Produces AgePresenter instances for injection. On every get() it pulls the view, the API service
 * and the account interactor from their providers and passes them to AgeModule.providePresenter.
 * The static providePresenter makes the call itself and checks the result with Dagger's
 * Preconditions. A null result throws NullPointerException with the message shown, so a module
 * returning null fails during injection rather than later. The factory keeps only the module and
 * the three providers, and caches no presenter.
 */
package com.velrivo.heysphere.velrivo.age;

import com.velrivo.heysphere.velrivo.api.SphereApiService;
import com.velrivo.heysphere.velrivo.cache.AccountInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AgeModule_ProvidePresenterFactory implements Factory<AgePresenter> {
    private final AgeModule module;
    private final Provider<AgeView> viewProvider;
    private final Provider<SphereApiService> remoteRepositoryProvider;
    private final Provider<AccountInteractor> accountInteractorProvider;

    public AgeModule_ProvidePresenterFactory(AgeModule module, Provider<AgeView> viewProvider,
            Provider<SphereApiService> remoteRepositoryProvider, Provider<AccountInteractor> accountInteractorProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.remoteRepositoryProvider = remoteRepositoryProvider;
        this.accountInteractorProvider = accountInteractorProvider;
    }

    @Override
    public AgePresenter get() {
        // All three providers are resolved again on each get(), so what is shared between calls
        // depends only on how those providers are scoped.
        return providePresenter(module, viewProvider.get(), remoteRepositoryProvider.get(), accountInteractorProvider.get());
    }

    public static AgePresenter providePresenter(AgeModule instance, AgeView view, SphereApiService remoteRepository,
            AccountInteractor accountInteractor) {
        return Preconditions.checkNotNull(instance.providePresenter(view, remoteRepository, accountInteractor),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
