/*
 * Dagger members injector that assigns a ChatView to ChatActivity's presenter field through the
 * static injectPresenter, while the instance method throws UnsupportedOperationException.
 */
package com.velrivo.heysphere.velrivo.chat;

import dagger.MembersInjector;

public final class ChatActivityMembersInjector implements MembersInjector<ChatActivity> {

    // Members are only set through the static injectPresenter.
    @Override
    public void injectMembers(ChatActivity instance) {
        throw new UnsupportedOperationException();
    }

    public static void injectPresenter(ChatActivity instance, ChatView presenter) {
        instance.presenter = presenter;
    }
}
