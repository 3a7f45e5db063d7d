/*
 * Forwards the view and eight services unchanged to AnswersModule.providePresenter. It checks the
 * result with Dagger's Preconditions, which throws NullPointerException with the given message
 * when the module returns null. The class has no state and no instance methods, so the calling
 * component must supply the module instance and every dependency on each call.
 */
package com.velrivo.heysphere.velrivo.answers;

import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker;
import com.velrivo.heysphere.velrivo.api.RealtimeSyncService;
import com.velrivo.heysphere.velrivo.api.SphereApiService;
import com.velrivo.heysphere.velrivo.cache.UserRepository;
import com.velrivo.heysphere.velrivo.data.local.AgentTagStore;
import com.velrivo.heysphere.velrivo.data.local.LocalDataSource;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;

import dagger.internal.Preconditions;

/** Static entry the home component calls for the answers presenter. */
public final class AnswersModule_ProvidePresenterFactory {
    public static AnswersPresenter providePresenter(AnswersModule instance, AnswersListView view,
            SphereApiService remoteRepository, SpherePreferences preferenceManager, UserRepository mainInteractor,
            LocalDataSource localRepo, RealtimeSyncService socketRepo, AnalyticsTracker analyticManager,
            AnswerViewModelFactory answerFactory, AgentTagStore ramRepo) {
        // The argument order matches the module method's parameter list one for one.
        return Preconditions.checkNotNull(instance.providePresenter(view, remoteRepository, preferenceManager,
                mainInteractor, localRepo, socketRepo, analyticManager, answerFactory, ramRepo), "Cannot return null from a non-@Nullable @Provides method");
    }
}
