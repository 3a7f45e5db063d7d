/*
 * Collects the API and realtime services, local storage and preferences, image upload, the user
 * repository, analytics, context, thread status, seen-message tracking, colours, message sending
 * and a ChatStore. It hands them to the module to build the ChatManager. Building the factory only
 * stores the providers, and nothing is resolved until get(). get() asks every provider in turn and
 * passes the results to the static proxy. The proxy calls the module once and rejects a null
 * ChatManager, so a bad module fails at the point of injection.
 */
package com.velrivo.heysphere.velrivo.chat.di.component;

import android.content.Context;

import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker;
import com.velrivo.heysphere.velrivo.api.ImageUploader;
import com.velrivo.heysphere.velrivo.api.RealtimeSyncService;
import com.velrivo.heysphere.velrivo.api.SphereApiService;
import com.velrivo.heysphere.velrivo.cache.AgentColorPalette;
import com.velrivo.heysphere.velrivo.cache.MessageSender;
import com.velrivo.heysphere.velrivo.cache.UserRepository;
import com.velrivo.heysphere.velrivo.chat.ChatManager;
import com.velrivo.heysphere.velrivo.chat.ChatStore;
import com.velrivo.heysphere.velrivo.data.local.LocalDataSource;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;
import com.velrivo.heysphere.velrivo.data.model.threadstatus.ThreadStatusRepository;
import com.velrivo.heysphere.velrivo.seen.SeenMessageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the ChatManager from ChatModule.provideChatInteractor, fed by thirteen
 * providers. Nothing here caches the result; each get() call runs the module method again.
 */
public final class ChatServiceFactory implements Factory<ChatManager> {
    private final ChatModule module;
    private final Provider<SphereApiService> messageDao;
    private final Provider<LocalDataSource> userStore;
    private final Provider<SpherePreferences> localStore;
    private final Provider<RealtimeSyncService> threadDao;
    private final Provider<ImageUploader> chatDao;
    /**
     * Provider of the UserRepository; the proxy receives this value under the parameter name
     * notificationDAO.
     */
    private final Provider<UserRepository> authManager;
    /**
     * Provider of the AnalyticsTracker; the proxy receives this value under the parameter name
     * myObjectBoxDao.
     */
    private final Provider<AnalyticsTracker> appSettings;
    private final Provider<Context> context;
    private final Provider<ThreadStatusRepository> chatModel;
    private final Provider<SeenMessageManager> chatConfig;
    private final Provider<AgentColorPalette> networkClient;
    private final Provider<MessageSender> preferenceStore;
    private final Provider<ChatStore> chatItem;

    /**
     * Keeps each provider as given without calling it, so constructing the factory creates none of
     * the dependencies.
     */
    public ChatServiceFactory(ChatModule module, Provider<SphereApiService> messageDao, Provider<LocalDataSource> userStore, Provider<SpherePreferences> localStore, Provider<RealtimeSyncService> threadDao, Provider<ImageUploader> chatDao, Provider<UserRepository> authManager, Provider<AnalyticsTracker> appSettings, Provider<Context> context, Provider<ThreadStatusRepository> chatModel, Provider<SeenMessageManager> chatConfig, Provider<AgentColorPalette> networkClient, Provider<MessageSender> preferenceStore, Provider<ChatStore> chatItem) {
        this.module = module;
        this.messageDao = messageDao;
        this.userStore = userStore;
        this.localStore = localStore;
        this.threadDao = threadDao;
        this.chatDao = chatDao;
        this.authManager = authManager;
        this.appSettings = appSettings;
        this.context = context;
        this.chatModel = chatModel;
        this.chatConfig = chatConfig;
        this.networkClient = networkClient;
        this.preferenceStore = preferenceStore;
        this.chatItem = chatItem;
    }

    /**
     * Same as the constructor, with the same argument order, so a component can wire the factory
     * through a static call.
     */
    public static ChatServiceFactory create(ChatModule module, Provider<SphereApiService> messageDao, Provider<LocalDataSource> userStore, Provider<SpherePreferences> localStore, Provider<RealtimeSyncService> threadDao, Provider<ImageUploader> chatDao, Provider<UserRepository> authManager, Provider<AnalyticsTracker> appSettings, Provider<Context> context, Provider<ThreadStatusRepository> chatModel, Provider<SeenMessageManager> chatConfig, Provider<AgentColorPalette> networkClient, Provider<MessageSender> preferenceStore, Provider<ChatStore> chatItem) {
        return new ChatServiceFactory(module, messageDao, userStore, localStore, threadDao, chatDao, authManager, appSettings, context, chatModel, chatConfig, networkClient, preferenceStore, chatItem);
    }

    /**
     * Works on resolved values instead of providers and forwards them to provideChatInteractor
     * positionally, in the order declared. The names notificationDAO and myObjectBoxDao carry the
     * user repository and the analytics tracker.
     */
    public static ChatManager proxyProvideChatService(ChatModule chatmodule, SphereApiService messageDao,
                                                      LocalDataSource userStore, SpherePreferences localStore, RealtimeSyncService threadDao,
                                                      ImageUploader chatDao, UserRepository notificationDAO, AnalyticsTracker myObjectBoxDao,
                                                      Context context, ThreadStatusRepository chatModel, SeenMessageManager chatConfig,
                                                      AgentColorPalette networkClient, MessageSender preferenceStore, ChatStore chatItem) {
        // checkNotNull returns the module's ChatManager unchanged when it is non-null. Otherwise
        // it throws a NullPointerException whose message is the string below.
        return Preconditions.checkNotNull(chatmodule.provideChatInteractor(messageDao, userStore, localStore, threadDao, chatDao, notificationDAO,
                myObjectBoxDao, context, chatModel, chatConfig, networkClient, preferenceStore, chatItem),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ChatManager get() {
        // Each provider is asked once, left to right in the order listed, before the module runs.
        // A provider that throws stops the call before any ChatManager exists.
        return proxyProvideChatService(module, messageDao.get(), userStore.get(), localStore.get(), threadDao.get(),
                chatDao.get(), authManager.get(), appSettings.get(), context.get(), chatModel.get(), chatConfig.get(),
        networkClient.get(), preferenceStore.get(), chatItem.get());
    }
}
