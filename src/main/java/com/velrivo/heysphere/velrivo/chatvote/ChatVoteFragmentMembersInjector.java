/*
 * Sets a ChatVoteFragment's presenter: injectMembers fetches one from the provider per call, and
 * the static injectChatVoteDependency assigns it to the fragment's field.
 */
package com.velrivo.heysphere.velrivo.chatvote;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ChatVoteFragmentMembersInjector implements MembersInjector<ChatVoteFragment> {
    private final Provider<ChatVotePresenter> chatVotePresenterProvider;

    public ChatVoteFragmentMembersInjector(Provider<ChatVotePresenter> chatVotePresenterProvider) {
        this.chatVotePresenterProvider = chatVotePresenterProvider;
    }

    @Override
    public void injectMembers(ChatVoteFragment instance) {
        injectChatVoteDependency(instance, chatVotePresenterProvider.get());
    }

    public static void injectChatVoteDependency(ChatVoteFragment instance,
            ChatVotePresenter chatVotePresenter) {
        // This is a plain field assignment, so presenter must stay accessible from this package.
        instance.presenter = chatVotePresenter;
    }
}
