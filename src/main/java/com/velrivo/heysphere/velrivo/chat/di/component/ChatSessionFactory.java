/*
 * Builds the ChatView by giving the module a ChatScreen and its other inputs: account and chat
 * managers, analytics, storage, preferences, a ChatItemMapper, realtime and API services, local
 * data and agent tags. get() resolves every provider and calls the static proxy. The proxy invokes
 * the module's providePresenter and refuses a null result. The ChatManager and ChatItemMapper
 * arrive through providers, so one get() may in turn build those objects, depending on how the
 * providers behave. Nothing here keeps the returned ChatView, so each get() asks the module again.
 */
package com.velrivo.heysphere.velrivo.chat.di.component;

import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker;
import com.velrivo.heysphere.velrivo.api.RealtimeSyncService;
import com.velrivo.heysphere.velrivo.api.SphereApiService;
import com.velrivo.heysphere.velrivo.cache.AccountInteractor;
import com.velrivo.heysphere.velrivo.chat.ChatManager;
import com.velrivo.heysphere.velrivo.chat.ChatScreen;
import com.velrivo.heysphere.velrivo.chat.ChatView;
import com.velrivo.heysphere.velrivo.chat.base.ChatItemMapper;
import com.velrivo.heysphere.velrivo.data.local.AgentTagStore;
import com.velrivo.heysphere.velrivo.data.local.LocalDataSource;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;
import com.velrivo.heysphere.velrivo.data.local.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the ChatView from ChatModule.providePresenter, fed by eleven providers, among
 * them a ChatScreen, a ChatManager and a ChatItemMapper.
 */
public final class ChatSessionFactory implements Factory<ChatView> {
    private final ChatModule module;
    private final Provider<ChatScreen> chatUi;
    private final Provider<AccountInteractor> remoteSource;
    private final Provider<ChatManager> chatService;
    private final Provider<AnalyticsTracker> appSettings;
    private final Provider<StorageManager> draftStore;
    private final Provider<SpherePreferences> localStore;
    private final Provider<ChatItemMapper> chatRepository;
    private final Provider<RealtimeSyncService> threadDao;
    private final Provider<SphereApiService> messageDao;
    private final Provider<LocalDataSource> userStore;
    private final Provider<AgentTagStore> syncStore;

    /**
     * Stores the providers only and calls none of them, so the ChatView's dependencies are first
     * resolved when get() runs.
     */
    public ChatSessionFactory(ChatModule module, Provider<ChatScreen> chatUi, Provider<AccountInteractor> remoteSource, Provider<ChatManager> chatService, Provider<AnalyticsTracker> appSettings, Provider<StorageManager> draftStore, Provider<SpherePreferences> localStore, Provider<ChatItemMapper> chatRepository, Provider<RealtimeSyncService> threadDao, Provider<SphereApiService> messageDao, Provider<LocalDataSource> userStore, Provider<AgentTagStore> syncStore) {
        this.module = module;
        this.chatUi = chatUi;
        this.remoteSource = remoteSource;
        this.chatService = chatService;
        this.appSettings = appSettings;
        this.draftStore = draftStore;
        this.localStore = localStore;
        this.chatRepository = chatRepository;
        this.threadDao = threadDao;
        this.messageDao = messageDao;
        this.userStore = userStore;
        this.syncStore = syncStore;
    }

    /**
     * Static counterpart of the constructor, taking the same arguments in the same order.
     */
    public static ChatSessionFactory create(ChatModule module, Provider<ChatScreen> chatUi, Provider<AccountInteractor> remoteSource, Provider<ChatManager> chatService, Provider<AnalyticsTracker> appSettings, Provider<StorageManager> draftStore, Provider<SpherePreferences> localStore, Provider<ChatItemMapper> chatRepository, Provider<RealtimeSyncService> threadDao, Provider<SphereApiService> messageDao, Provider<LocalDataSource> userStore, Provider<AgentTagStore> syncStore) {
        return new ChatSessionFactory(module, chatUi, remoteSource, chatService, appSettings, draftStore, localStore, chatRepository, threadDao, messageDao, userStore, syncStore);
    }

    /**
     * Accepts resolved values and forwards them unchanged, in declaration order, to
     * providePresenter. A null return becomes a NullPointerException with the message below, so a
     * caller that gets a value always holds a non-null ChatView.
     */
    public static ChatView proxyProvideChatSession(ChatModule module, ChatScreen chatUi, AccountInteractor remoteSource, ChatManager chatService,
                                                   AnalyticsTracker appSettings, StorageManager draftStore, SpherePreferences localStore, ChatItemMapper chatRepository, RealtimeSyncService threadDao,
                                                   SphereApiService messageDao, LocalDataSource userStore, AgentTagStore syncStore) {
        return Preconditions.checkNotNull(module.providePresenter(chatUi, remoteSource, chatService, appSettings, draftStore, localStore, chatRepository, threadDao, messageDao, userStore, syncStore),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ChatView get() {
        // Providers are called left to right, one call each. If any of them throws, the module is
        // never reached and no ChatView is built.
        return proxyProvideChatSession(module, chatUi.get(), remoteSource.get(), chatService.get(), appSettings.get(), draftStore.get(), localStore.get(), chatRepository.get(), threadDao.get(), messageDao.get(), userStore.get(), syncStore.get());
    }
}
