/*
 * Supplies chat vote fragment subcomponent builders, one new builder per get(). Each is nested in
 * the held end-of-chat activity subcomponent, so it sees that subcomponent's bindings.
 */
package com.velrivo.heysphere.velrivo.di;

import com.velrivo.heysphere.velrivo.chatvote.ChatVoteFragmentSubcomponent;

import javax.inject.Provider;

class ChatVoteFragmentSubcomponentBuilderProvider implements Provider<ChatVoteFragmentSubcomponent.Builder> {
    final AppComponent.EndOfChatActivitySubcomponentImpl endOfChatComponent;

    ChatVoteFragmentSubcomponentBuilderProvider(AppComponent.EndOfChatActivitySubcomponentImpl endOfChatComponent) {
        this.endOfChatComponent = endOfChatComponent;
    }

    @Override
    public ChatVoteFragmentSubcomponent.Builder get() {
        return endOfChatComponent.new ChatVoteFragmentSubcomponentBuilder();
    }
}
