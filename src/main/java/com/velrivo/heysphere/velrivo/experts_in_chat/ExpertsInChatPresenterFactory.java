/*
 * Produces an ExpertsInChatPresenter by resolving the view, API service, user repository and
 * preferences from four providers and handing them to ExpertsInChatModule.providePresenter. get
 * does this from the providers on every call, while the static providePresenter does it for
 * arguments already in hand. Both paths reject a null presenter with a NullPointerException.
 */
package com.velrivo.heysphere.velrivo.experts_in_chat;

import com.velrivo.heysphere.velrivo.api.SphereApiService;
import com.velrivo.heysphere.velrivo.cache.UserRepository;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExpertsInChatPresenterFactory implements Factory<ExpertsInChatPresenter> {
  private final ExpertsInChatModule module;

  /**
   * Resolves to the activity itself, as ExpertsInChatModule.provideView returns it.
   */
  private final Provider<ExpertsInChatView> paymentViewProvider;

  private final Provider<SphereApiService> sphereApiServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SpherePreferences> mSpherePreferencesProvider;

  public ExpertsInChatPresenterFactory(
      ExpertsInChatModule module,
      Provider<ExpertsInChatView> paymentViewProvider,
      Provider<SphereApiService> sphereApiServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SpherePreferences> mSpherePreferencesProvider) {
    this.module = module;
    this.paymentViewProvider = paymentViewProvider;
    this.sphereApiServiceProvider = sphereApiServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.mSpherePreferencesProvider = mSpherePreferencesProvider;
  }

  @Override
  public ExpertsInChatPresenter get() {
    // Arguments follow the module method's order, API service second; the module reorders them for
    // the presenter constructor.
    return Preconditions.checkNotNull(
        module.providePresenter(
            paymentViewProvider.get(),
            sphereApiServiceProvider.get(),
            userRepositoryProvider.get(),
            mSpherePreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExpertsInChatPresenter providePresenter(ExpertsInChatModule instance, ExpertsInChatView paymentView, SphereApiService sphereApiService, UserRepository userRepository, SpherePreferences mSpherePreferences) {
    // Calls the module directly without providers, with the same null check as get.
    return Preconditions.checkNotNull(
        instance.providePresenter(
            paymentView, sphereApiService, userRepository, mSpherePreferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
