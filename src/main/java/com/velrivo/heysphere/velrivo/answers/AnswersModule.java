/*
 * Dagger module for the answers screen. provideView returns the AnswersFragment as an
 * AnswersListView. providePresenter receives that view plus eight services and passes all nine, in
 * the same order, to the AnswersPresenter constructor.
 */
package com.velrivo.heysphere.velrivo.answers;

import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker;
import com.velrivo.heysphere.velrivo.api.RealtimeSyncService;
import com.velrivo.heysphere.velrivo.api.SphereApiService;
import com.velrivo.heysphere.velrivo.cache.UserRepository;
import com.velrivo.heysphere.velrivo.data.local.AgentTagStore;
import com.velrivo.heysphere.velrivo.data.local.LocalDataSource;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;

import dagger.Module;
import dagger.Provides;

/**
 * The fragment is its own view; each injection builds a new presenter.
 */
@Module
public class AnswersModule {

    @Provides
    AnswersListView provideView(AnswersFragment fragment) {
        return fragment;
    }

    /**
     * Dagger resolves every parameter from the component graph. The AnswersListView comes from
     * provideView above, so the presenter's view is the same fragment being injected.
     */
    @Provides
    AnswersPresenter providePresenter(AnswersListView view, SphereApiService remoteRepository,
            SpherePreferences preferenceManager, UserRepository mainInteractor, LocalDataSource localRepo,
            RealtimeSyncService socketRepo, AnalyticsTracker analyticManager, AnswerViewModelFactory answerFactory,
            AgentTagStore ramRepo) {
        return new AnswersPresenter(view, remoteRepository, preferenceManager, mainInteractor, localRepo, socketRepo,
                analyticManager, answerFactory, ramRepo);
    }
}
