/*
 * Supplies ChatRoomPresenter by taking the RatingFragment from its provider and passing it through
 * ChatRoomModule.providePresenter. A null result is rejected.
 */
package com.velrivo.heysphere.velrivo.rating;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatRoomModule_ProvidePresenterFactory
        implements Factory<ChatRoomPresenter> {
    private final ChatRoomModule module;
    private final Provider<RatingFragment> fragmentProvider;

    public ChatRoomModule_ProvidePresenterFactory(ChatRoomModule module, Provider<RatingFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public ChatRoomPresenter get() {
        // The fragment is resolved anew on each call, since the factory stores no instance of it.
        return provide(module, fragmentProvider.get());
    }


    public static ChatRoomPresenter provide(ChatRoomModule module, RatingFragment fragment) {
        ChatRoomPresenter provided = module.providePresenter(fragment);
        // Throws with this message if the module returns null.
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
