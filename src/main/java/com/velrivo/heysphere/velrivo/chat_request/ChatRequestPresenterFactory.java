/*
 * Builds a ChatRequestPresenter by pulling each dependency from its provider and passing them to
 * ChatRequestModule.providePresenter. get() and the static proxyProvidePresenter share that path:
 * get() only resolves the providers, while the proxy calls the module and rejects a null result.
 * Nothing is cached here, so every get() asks each provider again and yields a new presenter
 * object.
 */
package com.velrivo.heysphere.velrivo.chat_request;

import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker;
import com.velrivo.heysphere.velrivo.api.SphereApiService;
import com.velrivo.heysphere.velrivo.data.local.LocalDataSource;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatRequestPresenterFactory implements Factory<ChatRequestPresenter> {
    private final ChatRequestModule module;
    private final Provider<ChatRequestView> viewProvider;
    private final Provider<LocalDataSource> localDataSourceProvider;
    private final Provider<SphereApiService> apiServiceProvider;
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;
    private final Provider<SpherePreferences> preferencesProvider;

    public ChatRequestPresenterFactory(ChatRequestModule module, Provider<ChatRequestView> viewProvider,
            Provider<LocalDataSource> localDataSourceProvider, Provider<SphereApiService> apiServiceProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<SpherePreferences> preferencesProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.localDataSourceProvider = localDataSourceProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException with the given message if the
     * module returns null, so a null presenter never reaches the activity.
     */
    public static ChatRequestPresenter proxyProvidePresenter(ChatRequestModule instance, ChatRequestView view, LocalDataSource localDataSource, SphereApiService apiService, AnalyticsTracker analyticsTracker, SpherePreferences preferences) {
        return Preconditions.checkNotNull(
                instance.providePresenter(view, localDataSource, apiService, analyticsTracker, preferences), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ChatRequestPresenter get() {
        // The providers are read in the module method's parameter order: view, local data source,
        // API service, tracker, preferences.
        return proxyProvidePresenter(
                module,
                viewProvider.get(),
                localDataSourceProvider.get(),
                apiServiceProvider.get(),
                analyticsTrackerProvider.get(),
                preferencesProvider.get());
    }
}
