/*
 * Builds an EndOfChatPresenter by getting the view, API service, user repository, preferences and
 * analytics tracker from five providers and passing them to EndOfChatModule.providePresenter.
 * Providers are held rather than values, so each call to get resolves its arguments again and the
 * module constructs a new presenter. The static providePresenter performs the same step for
 * arguments the caller already holds.
 */
package com.velrivo.heysphere.velrivo.end_of_chat;

import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker;
import com.velrivo.heysphere.velrivo.api.SphereApiService;
import com.velrivo.heysphere.velrivo.cache.UserRepository;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EndOfChatPresenterFactory implements Factory<EndOfChatPresenter> {
  private final EndOfChatModule module;

  /**
   * Provides the EndOfChatView, which EndOfChatModule binds to the activity itself.
   */
  private final Provider<EndOfChatView> paymentViewProvider;

  private final Provider<SphereApiService> sphereApiServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SpherePreferences> mSpherePreferencesProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public EndOfChatPresenterFactory(
      EndOfChatModule module,
      Provider<EndOfChatView> paymentViewProvider,
      Provider<SphereApiService> sphereApiServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SpherePreferences> mSpherePreferencesProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.module = module;
    this.paymentViewProvider = paymentViewProvider;
    this.sphereApiServiceProvider = sphereApiServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.mSpherePreferencesProvider = mSpherePreferencesProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public EndOfChatPresenter get() {
    // Providers are called in the module method's parameter order; a null result throws a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePresenter(
            paymentViewProvider.get(),
            sphereApiServiceProvider.get(),
            userRepositoryProvider.get(),
            mSpherePreferencesProvider.get(),
            analyticsTrackerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EndOfChatPresenter providePresenter(EndOfChatModule instance, EndOfChatView paymentView, SphereApiService sphereApiService, UserRepository userRepository, SpherePreferences mSpherePreferences, AnalyticsTracker analyticsTracker) {
    // Same null check as get, so both paths fail the same way on a null presenter.
    return Preconditions.checkNotNull(
        instance.providePresenter(
            paymentView, sphereApiService, userRepository, mSpherePreferences, analyticsTracker),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
