/*
 * Builds a presenter on each get by pulling the view, the account interactor and the local data
 * source from their providers and passing them to the module. If the module returns null, an
 * exception is thrown instead of returning it.
 */
package com.velrivo.heysphere.velrivo.referral_code;

import com.velrivo.heysphere.velrivo.cache.AccountInteractor;
import com.velrivo.heysphere.velrivo.data.local.LocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReferralPresenterFactory implements Factory<ReferralPresenter> {
    private final ReferralModule module;
    private final Provider<ReferralView> viewProvider;
    private final Provider<AccountInteractor> accountInteractorProvider;
    private final Provider<LocalDataSource> localDataSourceProvider;

    public ReferralPresenterFactory(ReferralModule module, Provider<ReferralView> viewProvider,
            Provider<AccountInteractor> accountInteractorProvider, Provider<LocalDataSource> localDataSourceProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.accountInteractorProvider = accountInteractorProvider;
        this.localDataSourceProvider = localDataSourceProvider;
    }

    @Override
    public ReferralPresenter get() {
        // The providers are read on every call, and the module constructs a new presenter each
        // time, so two get calls give two separate presenters.
        return proxyProvidePresenter(module, viewProvider.get(), accountInteractorProvider.get(), localDataSourceProvider.get());
    }

    /**
     * This static form lets callers that already hold the instances build the presenter the same
     * way, with the same null check.
     */
    public static ReferralPresenter proxyProvidePresenter(final ReferralModule instance, final ReferralView view, final AccountInteractor accountInteractor, final LocalDataSource localDataSource) {
        ReferralPresenter presenter = instance.providePresenter(view, accountInteractor, localDataSource);
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
