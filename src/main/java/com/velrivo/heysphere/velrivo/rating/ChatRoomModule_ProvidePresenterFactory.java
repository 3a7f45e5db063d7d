package com.velrivo.heysphere.velrivo.rating;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatRoomModule_ProvidePresenterFactory
        implements Factory<ChatRoomPresenter> {

    /**
     * Returns the given fragment as ChatRoomPresenter, failing fast on null.
     */
    public static ChatRoomPresenter provide(ChatRoomModule module, RatingFragment fragment) {
        ChatRoomPresenter provided = module.providePresenter(fragment);
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
