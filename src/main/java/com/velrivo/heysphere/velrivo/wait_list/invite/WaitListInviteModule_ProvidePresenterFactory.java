/*
 * Produces a presenter on each get call. It pulls the view and the account interactor from their
 * providers and passes them to the module's providePresenter. A null result throws. The static
 * method does the same for callers that already hold the arguments.
 */
package com.velrivo.heysphere.velrivo.wait_list.invite;

import com.velrivo.heysphere.velrivo.cache.AccountInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WaitListInviteModule_ProvidePresenterFactory implements Factory<WaitListInvitePresenter> {
  private final WaitListInviteModule module;

  private final Provider<WaitListInviteView> viewProvider;

  private final Provider<AccountInteractor> repositoryProvider;

  public WaitListInviteModule_ProvidePresenterFactory(
      WaitListInviteModule module,
      Provider<WaitListInviteView> viewProvider,
      Provider<AccountInteractor> repositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WaitListInvitePresenter get() {
    // Both providers are queried on every call, so each presenter receives whatever view and
    // interactor they return at that moment.
    return Preconditions.checkNotNull(
        module.providePresenter(viewProvider.get(), repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /** Proxies {@link WaitListInviteModule#providePresenter(WaitListInviteView, AccountInteractor)}. */
  public static WaitListInvitePresenter providePresenter(
      WaitListInviteModule instance,
      WaitListInviteView view,
      AccountInteractor repository) {
    return Preconditions.checkNotNull(
        instance.providePresenter(view, repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
