/*
 * Despite its name, injects a RatingFragment. It takes a ChatRoomView from the provider and puts
 * it into the fragment's presenter field.
 */
package com.velrivo.heysphere.velrivo.rating;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatRoomActivity_MembersInjector
        implements MembersInjector<RatingFragment> {
    private final Provider<ChatRoomView> viewProvider;

    public ChatRoomActivity_MembersInjector(Provider<ChatRoomView> viewProvider) {
        this.viewProvider = viewProvider;
    }

    @Override
    public void injectMembers(RatingFragment instance) {
        injectView(instance, viewProvider.get());
    }


    public static void injectView(RatingFragment instance, ChatRoomView view) {
        // The field name and the value's type differ, so the fragment's presenter field holds a
        // ChatRoomView.
        instance.presenter = view;
    }
}
