/*
 * Builds a SignUpPresenter by resolving the view, account and analytics providers on each get().
 * It passes them to the module through the static providePresenter, which callers can also use
 * directly with objects they already hold.
 */
package com.velrivo.heysphere.velrivo.sign_up;

import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker;
import com.velrivo.heysphere.velrivo.cache.AccountInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignUpModule_ProvidePresenterFactory implements Factory<SignUpPresenter> {
  private final SignUpModule module;

  private final Provider<SignUpScreen> viewProvider;

  private final Provider<AccountInteractor> authRepositoryProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public SignUpModule_ProvidePresenterFactory(
      SignUpModule module,
      Provider<SignUpScreen> viewProvider,
      Provider<AccountInteractor> authRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public SignUpPresenter get() {
    // Providers are asked again on every call and a new presenter is built each time; nothing is
    // cached.
    return providePresenter(module, viewProvider.get(), authRepositoryProvider.get(), analyticsTrackerProvider.get());
  }

  public static SignUpPresenter providePresenter(
      SignUpModule instance,
      SignUpScreen view,
      AccountInteractor authRepository,
      AnalyticsTracker analyticsTracker) {
    // A null from the module method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePresenter(view, authRepository, analyticsTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
