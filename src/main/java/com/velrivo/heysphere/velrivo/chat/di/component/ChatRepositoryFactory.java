/*
 * Produces a ChatItemMapper from four inputs plus the module. get() pulls the context,
 * preferences, chat store and expert favourites from their providers and forwards them to the
 * static proxy. The proxy is the only place the module method is called, and it turns a null
 * result into an exception. Nothing is cached, so each request builds the mapper from whatever the
 * providers return at that moment.
 */
package com.velrivo.heysphere.velrivo.chat.di.component;

import android.content.Context;

import com.velrivo.heysphere.velrivo.cache.ExpertFavouriteRepository;
import com.velrivo.heysphere.velrivo.chat.ChatStore;
import com.velrivo.heysphere.velrivo.chat.base.ChatItemMapper;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the ChatItemMapper that ChatModule.provideChatViewModelFactory builds from
 * context, preferences, a ChatStore and an ExpertFavouriteRepository.
 */
public final class ChatRepositoryFactory implements Factory<ChatItemMapper> {
    private final ChatModule module;
    private final Provider<Context> context;
    private final Provider<SpherePreferences> localStore;
    private final Provider<ChatStore> chatItem;
    private final Provider<ExpertFavouriteRepository> chatNotifier;

    public ChatRepositoryFactory(ChatModule module, Provider<Context> context, Provider<SpherePreferences> localStore, Provider<ChatStore> chatItem, Provider<ExpertFavouriteRepository> chatNotifier) {
        this.module = module;
        this.context = context;
        this.localStore = localStore;
        this.chatItem = chatItem;
        this.chatNotifier = chatNotifier;
    }

    public static ChatRepositoryFactory create(ChatModule module, Provider<Context> context, Provider<SpherePreferences> localStore, Provider<ChatStore> chatItem, Provider<ExpertFavouriteRepository> chatNotifier) {
        return new ChatRepositoryFactory(module, context, localStore, chatItem, chatNotifier);
    }

    /**
     * Takes already-resolved values, so it can be called without any providers. A null from the
     * module raises a NullPointerException with the message below.
     */
    public static ChatItemMapper proxyProvideChatRepository(ChatModule chatModule, Context context,
                                                            SpherePreferences localStore, ChatStore chatStore, ExpertFavouriteRepository expertFavouriteRepository) {
        return Preconditions.checkNotNull(chatModule.provideChatViewModelFactory(context, localStore, chatStore, expertFavouriteRepository),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ChatItemMapper get() {
        // The ChatStore comes from its own provider, so that provider's scope decides whether this
        // mapper shares a store with other consumers.
        return proxyProvideChatRepository(module, context.get(), localStore.get(), chatItem.get(), chatNotifier.get());
    }
}
