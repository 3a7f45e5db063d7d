/*
 * Turns the agent id kept in SpherePreferences into a ChatStore on demand. get() pulls the
 * preferences from the stored provider and passes them to the static proxy. The proxy calls the
 * module and turns a null result into an exception.
 */
package com.velrivo.heysphere.velrivo.chat.di;

import com.velrivo.heysphere.velrivo.chat.ChatStore;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory that creates the {@link ChatStore} through {@link ChatModule}.
 */
public final class ChatFactory implements Factory<ChatStore> {
    private final ChatModule module;
    private final Provider<SpherePreferences> store;

    public ChatFactory(ChatModule module, Provider<SpherePreferences> localStore) {
        this.module = module;
        this.store = localStore;
    }

    public static ChatFactory create(ChatModule module, Provider<SpherePreferences> localStore) {
        return new ChatFactory(module, localStore);
    }

    public static ChatStore proxyProvideChatItem(ChatModule module, SpherePreferences loca) {
        return Preconditions.checkNotNull(module.provideChat(loca),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ChatStore get() {
        // Preferences are fetched on every call, and provideChat reads getAgentId each time, so
        // each new ChatStore gets the current id.
        return proxyProvideChatItem(module, store.get());
    }
}
