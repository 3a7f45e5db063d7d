/*
 * Builds ConfirmPasswordPresenter objects. get resolves the view, the API service and the
 * preferences from their providers and hands them, with the stored module, to the static
 * providePresenter. Nothing is cached, so every get repeats the three provider lookups and the
 * module call. The static method also serves callers that already hold the dependencies and have
 * no factory instance.
 */
package com.velrivo.heysphere.velrivo.payment.confirm_password;

import com.velrivo.heysphere.velrivo.api.SphereApiService;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;

public final class ConfirmPasswordPresenterFactory implements dagger.internal.Factory<ConfirmPasswordPresenter> {
    private final ConfirmPasswordModule module;
    private final javax.inject.Provider<ConfirmPasswordView> viewProvider;
    private final javax.inject.Provider<SphereApiService> apiServiceProvider;
    private final javax.inject.Provider<SpherePreferences> appPreferencesProvider;

    public ConfirmPasswordPresenterFactory(ConfirmPasswordModule module, javax.inject.Provider<ConfirmPasswordView> viewProvider, javax.inject.Provider<SphereApiService> apiServiceProvider, javax.inject.Provider<SpherePreferences> appPreferencesProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.appPreferencesProvider = appPreferencesProvider;
    }

    @Override
    public ConfirmPasswordPresenter get() {
        // Arguments are evaluated left to right, so the view is requested first. A provider that
        // throws stops the later lookups and the module call.
        return providePresenter(module, viewProvider.get(), apiServiceProvider.get(), appPreferencesProvider.get());
    }

    /**
     * Passes view, apiService and appPreferences unchanged to module.providePresenter. The result
     * goes through Preconditions.checkNotNull before it is returned.
     */
    public static ConfirmPasswordPresenter providePresenter(ConfirmPasswordModule module, ConfirmPasswordView view, SphereApiService apiService, SpherePreferences appPreferences) {
        ConfirmPasswordPresenter confirmPasswordPresenter = module.providePresenter(view, apiService, appPreferences);
        dagger.internal.Preconditions.checkNotNull(confirmPasswordPresenter, "Cannot return null from a non-@Nullable @Provides method");
        return confirmPasswordPresenter;
    }
}
