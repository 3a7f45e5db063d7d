/*
 * Hands out the ChatScreen returned by module.getView(); get() and the static proxy both end in
 * that call. A null view throws a NullPointerException. No providers are involved, so getView()
 * must return the screen before the first get().
 */
package com.velrivo.heysphere.velrivo.chat.di.component;

import com.velrivo.heysphere.velrivo.chat.ChatScreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatUiFactory implements Factory<ChatScreen> {
    private final ChatModule module;

    public ChatUiFactory(ChatModule module) {
        this.module = module;
    }

    public static ChatUiFactory create(ChatModule module) {
        return new ChatUiFactory(module);
    }

    public static ChatScreen proxyProvideChatUi(ChatModule module) {
        return Preconditions.checkNotNull(module.getView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ChatScreen get() {
        return proxyProvideChatUi(module);
    }
}
