/*
 * Supplies the chat request view by taking the activity from its provider and returning it through
 * ChatRequestModule.provideView, so the view is the same object as the activity.
 */
package com.velrivo.heysphere.velrivo.chat_request;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatRequestViewFactory implements Factory<ChatRequestView> {
    private final ChatRequestModule module;
    private final Provider<ChatRequestActivity> activityProvider;

    public ChatRequestViewFactory(ChatRequestModule module, Provider<ChatRequestActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static ChatRequestView proxyProvideView(ChatRequestModule instance, ChatRequestActivity activity) {
        // If the module returns null, this throws a NullPointerException carrying the message
        // below.
        return Preconditions.checkNotNull(
                instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ChatRequestView get() {
        return proxyProvideView(
                module,
                activityProvider.get());
    }
}
