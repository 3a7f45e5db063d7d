/*
 * Returns the chat vote view by reading the fragment from its provider and routing it through
 * ChatVoteModule.provideChatVoteView; a null result is rejected with a NullPointerException.
 */
package com.velrivo.heysphere.velrivo.chatvote;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatVoteViewFactory implements Factory<ChatVoteView> {
    private final ChatVoteModule module;
    private final Provider<ChatVoteFragment> fragmentProvider;

    public ChatVoteViewFactory(ChatVoteModule module, Provider<ChatVoteFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    public static ChatVoteView proxyProvideChatVoteView(ChatVoteModule instance, ChatVoteFragment activity) {
        return Preconditions.checkNotNull(
                instance.provideChatVoteView(activity), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ChatVoteView get() {
        // The provider is read fresh on each call, and the returned view is that same fragment
        // object.
        return proxyProvideChatVoteView(
                module,
                fragmentProvider.get());
    }
}
