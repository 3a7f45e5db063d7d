/*
 * Bindings for the chat vote screen: the fragment serves as its own view, and a ChatVoteViewModel
 * built from that view and five shared services serves as the presenter.
 */
package com.velrivo.heysphere.velrivo.chatvote;

import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker;
import com.velrivo.heysphere.velrivo.api.SphereApiService;
import com.velrivo.heysphere.velrivo.cache.AgentColorPalette;
import com.velrivo.heysphere.velrivo.cache.UserRepository;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;

import dagger.Module;
import dagger.Provides;

@Module
public class ChatVoteModule {

    @Provides
    public ChatVoteView provideChatVoteView(ChatVoteFragment activity) {
        return activity;
    }

    @Provides
    public ChatVotePresenter provideChatVote(ChatVoteView view, SphereApiService repository,
                                             SpherePreferences preferences, UserRepository userRepository, AnalyticsTracker analyticsTracker, AgentColorPalette agentColorPalette) {
        return new ChatVoteViewModel(view, repository, preferences, userRepository, analyticsTracker, agentColorPalette);
    }

}
