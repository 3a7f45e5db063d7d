package com.velrivo.heysphere.velrivo.rating;

import dagger.MembersInjector;

public final class ChatRoomActivity_MembersInjector
        implements MembersInjector<RatingFragment> {

    /**
     * The ChatRoomView goes into the fragment's presenter field.
     */
    public static void injectView(RatingFragment instance, ChatRoomView view) {
        instance.presenter = view;
    }
}
