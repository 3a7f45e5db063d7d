/*
 * Despite its name, this supplies ChatRoomSubcomponent builders: each get() creates a
 * RatingFragmentSubcomponentBuilder as an inner instance of the held end-of-chat activity
 * subcomponent.
 */
package com.velrivo.heysphere.velrivo.di;

import com.velrivo.heysphere.velrivo.rating.ChatRoomSubcomponent;

import javax.inject.Provider;

class RatingFragmentSubcomponentBuilderProvider implements Provider<ChatRoomSubcomponent.Builder> {
    final AppComponent.EndOfChatActivitySubcomponentImpl endOfChatComponent;

    RatingFragmentSubcomponentBuilderProvider(AppComponent.EndOfChatActivitySubcomponentImpl endOfChatComponent) {
        this.endOfChatComponent = endOfChatComponent;
    }

    @Override
    public ChatRoomSubcomponent.Builder get() {
        return endOfChatComponent.new RatingFragmentSubcomponentBuilder();
    }
}
