/*
 * Builds the account, profile, tag, chat, notification, badge, tracking and messaging
 * collaborators from the dependencies passed in. Each method calls a constructor directly and
 * returns a new object on every call. The module holds no state, so whether an instance is shared
 * is decided by whoever calls it. The methods are package-private and are reached from the factory
 * classes in this package, such as AccountInteractorFactory. Several methods take types that other
 * methods here produce, such as UserRepository, IncessantThreadManager, BadgeCacheInteractor and
 * AccountInteractor, so building one object can first require building others.
 */
package com.velrivo.heysphere.velrivo.cache;

import android.content.Context;

import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker;
import com.velrivo.heysphere.velrivo.api.ImageUploader;
import com.velrivo.heysphere.velrivo.api.RealtimeSyncService;
import com.velrivo.heysphere.velrivo.api.SphereApiService;
import com.velrivo.heysphere.velrivo.seen.SeenMessageManager;
import com.velrivo.heysphere.velrivo.core.incessant.IncessantThreadManager;
import com.velrivo.heysphere.velrivo.data.local.AgentTagStore;
import com.velrivo.heysphere.velrivo.data.local.LocalDataSource;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;
import com.velrivo.heysphere.velrivo.profile.agent.AgentProfileInteractor;

public class AccountModule {

    /**
     * Parameters are passed to the constructor in the same order, and the injected
     * AnalyticsTracker becomes the interactor's analytics field.
     */
    AccountInteractor provideAccountInteractor(SphereApiService api,
                                               LocalDataSource local,
                                               SpherePreferences preferences,
                                               ImageUploader imageUploader,
                                               BadgeCacheInteractor badgeCache,
                                               AgentTagInteractor agentTags,
                                               AgentTagStore agentTagStore,
                                               IntercomRegistrar intercom,
                                               AnalyticsTracker analyticsTracker,
                                               ExpertFavouriteRepository favourites) {
        return new AccountInteractor(api, local, preferences, imageUploader, badgeCache,
                agentTags, agentTagStore, intercom, analyticsTracker, favourites);
    }

    AgentProfileInteractor provideAgentProfileInteractor(SphereApiService api,
                                                         LocalDataSource localSource,
                                                         SpherePreferences preferences,
                                                         UserRepository userRepository,
                                                         BadgeCacheInteractor badgeCache,
                                                         AccountInteractor expertVerifier) {
        // The AccountInteractor received here is passed through unchanged as the last constructor
        // argument.
        return new AgentProfileInteractor(api, localSource, preferences, userRepository, badgeCache, expertVerifier);
    }

    TagRepository provideTagRepository(SphereApiService api,
                                       LocalDataSource localSource,
                                       UserRepository userRepository,
                                       SpherePreferences preferences,
                                       AnalyticsTracker analyticsTracker) {
        return new TagRepository(api, localSource, userRepository, preferences, analyticsTracker);
    }

    UserRepository provideUserRepository(LocalDataSource localSource,
                                         SphereApiService api,
                                         SpherePreferences preferences,
                                         ExpertFavouriteRepository favourites) {
        return new UserRepository(localSource, api, preferences, favourites);
    }

    ChatThreadManager provideChatThreadManager(SphereApiService api,
                                               UserRepository userRepository,
                                               SpherePreferences preferences,
                                               IncessantThreadManager incessantThreadManager) {
        return new ChatThreadManager(api, userRepository, preferences, incessantThreadManager);
    }

    NotificationInteractor provideNotificationInteractor(SphereApiService api,
                                                         UserRepository userRepository,
                                                         SpherePreferences preferences,
                                                         AgentTagStore onboardingStore,
                                                         LocalDataSource localSource,
                                                         Context context,
                                                         BadgeCacheInteractor badgeCacheInteractor) {
        // The constructor takes the context first, and the local source before the tag store,
        // which is a different order from this method's parameters; keep that mapping when adding
        // arguments.
        return new NotificationInteractor(context, api, userRepository, preferences, localSource,
                onboardingStore, badgeCacheInteractor);
    }

    BadgeCacheInteractor provideBadgeCacheInteractor(SphereApiService api, LocalDataSource localSource) {
        return new BadgeCacheInteractor(api, localSource);
    }

    AgentTagInteractor provideAgentTagInteractor(SphereApiService api, LocalDataSource localSource, SpherePreferences preferences, AgentTagStore agentTagStore) {
        // The local source and the API are swapped relative to the parameter list when passed to
        // the constructor.
        return new AgentTagInteractor(localSource, api, preferences, agentTagStore);
    }

    IncessantThreadManager provideIncessantThreadManager(SphereApiService api, RealtimeSyncService realtimeSync) {
        return new IncessantThreadManager(api, realtimeSync);
    }

    SeenMessageManager provideSeenMessageManager(SpherePreferences preferences, SphereApiService api,
                                                 IncessantThreadManager threadManager) {
        // The thread manager passed in is the type that provideIncessantThreadManager builds from
        // the API and the realtime sync service.
        return new SeenMessageManager(preferences, api, threadManager);
    }

    AppsFlyerTracker provideAppsFlyerTracker(Context ctx, SpherePreferences preferences) {
        return new AppsFlyerTracker(ctx, preferences);
    }

    IntercomRegistrar provideIntercomRegistrar(SpherePreferences preferences) {
        return new IntercomRegistrar(preferences);
    }

    ExpertFavouriteRepository provideExpertFavouriteRepository(SpherePreferences preferences,
                                                               SphereApiService api,
                                                               LocalDataSource local) {
        return new ExpertFavouriteRepository(preferences, api, local);
    }

    SnackEventBus provideSnackEventBus() {
        // Takes no dependencies, so each call yields an independent bus.
        return new SnackEventBus();
    }

    AgentColorPalette provideAgentColorPalette(AgentTagStore tagStore) {
        // The palette is built over the tag store that AccountInteractor's loadSphereConnection
        // adds conversation colours to.
        return new AgentColorPalette(tagStore);
    }

    MessageSender provideMessageSender(RealtimeSyncService realtimeSyncService) {
        // Depends only on the realtime sync service, not on the REST API used by the other
        // providers.
        return new MessageSender(realtimeSyncService);
    }
}
