/*
 * Fills the presenter field of a ChatRequestActivity. injectMembers asks the provider for a
 * presenter on every call and hands it to the static injectPresenter, which writes the field
 * directly.
 */
package com.velrivo.heysphere.velrivo.chat_request;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ChatRequestActivityMembersInjector implements MembersInjector<ChatRequestActivity> {
    private final Provider<ChatRequestPresenter> presenterProvider;

    public ChatRequestActivityMembersInjector(Provider<ChatRequestPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ChatRequestActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(ChatRequestActivity instance, ChatRequestPresenter presenter) {
        // This is a direct field write, so the activity's presenter field must not be private.
        instance.presenter = presenter;
    }
}
