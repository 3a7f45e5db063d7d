/*
 * Dagger module for the chat request screen: the activity itself is bound as its view, and that
 * view plus four shared services are assembled into a ChatRequestPresenterImpl.
 */
package com.velrivo.heysphere.velrivo.chat_request;

import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker;
import com.velrivo.heysphere.velrivo.api.SphereApiService;
import com.velrivo.heysphere.velrivo.data.local.LocalDataSource;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;

import dagger.Module;
import dagger.Provides;

@Module
public class ChatRequestModule {
    @Provides
    ChatRequestView provideView(ChatRequestActivity activity) {
        return activity;
    }

    @Provides
    ChatRequestPresenter providePresenter(ChatRequestView view, LocalDataSource localDataSource, SphereApiService apiService, AnalyticsTracker analyticsTracker, SpherePreferences preferences) {
        // The parameters arrive as view, local store, API, but the constructor takes the API
        // before the local store; keep this order when editing either signature.
        return new ChatRequestPresenterImpl(view, apiService, localDataSource, analyticsTracker, preferences);
    }
}
