/*
 * Produces the ChatVotePresenter for the chat vote screen. get() resolves six providers (view, API
 * service, preferences, user repository, analytics tracker and colour palette) and passes them
 * with the module to proxyProvideChatVote. That method calls ChatVoteModule.provideChatVote and
 * throws if the result is null. The factory keeps no instance, so each get() yields whatever the
 * module builds anew.
 */
package com.velrivo.heysphere.velrivo.chatvote;

import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker;
import com.velrivo.heysphere.velrivo.api.SphereApiService;
import com.velrivo.heysphere.velrivo.cache.AgentColorPalette;
import com.velrivo.heysphere.velrivo.cache.UserRepository;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatVoteFactory implements Factory<ChatVotePresenter> {
    private final ChatVoteModule module;
    private final Provider<ChatVoteView> viewProvider;
    /**
     * Named as a repository, but it supplies the SphereApiService, which the module forwards as
     * its repository argument.
     */
    private final Provider<SphereApiService> repositoryProvider;
    private final Provider<SpherePreferences> preferencesProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;
    private final Provider<AgentColorPalette> agentColorPaletteProvider;

    public ChatVoteFactory(ChatVoteModule module, Provider<ChatVoteView> viewProvider,
            Provider<SphereApiService> repositoryProvider, Provider<SpherePreferences> preferencesProvider,
            Provider<UserRepository> userRepositoryProvider, Provider<AnalyticsTracker> analyticsTrackerProvider,
            Provider<AgentColorPalette> agentColorPaletteProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.agentColorPaletteProvider = agentColorPaletteProvider;
    }

    /**
     * A static entry point that lets callers holding concrete instances skip the providers; the
     * null check turns a null module result into a NullPointerException with the message below.
     */
    public static ChatVotePresenter proxyProvideChatVote(ChatVoteModule instance, ChatVoteView view, SphereApiService repository, SpherePreferences preferences, UserRepository userRepository, AnalyticsTracker analyticsTracker, AgentColorPalette agentColorPalette) {
        return Preconditions.checkNotNull(
                instance.provideChatVote(view, repository, preferences, userRepository, analyticsTracker, agentColorPalette), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ChatVotePresenter get() {
        // Each provider is read once per call, in the module's parameter order.
        return proxyProvideChatVote(
                module,
                viewProvider.get(),
                repositoryProvider.get(),
                preferencesProvider.get(),
                userRepositoryProvider.get(),
                analyticsTrackerProvider.get(),
                agentColorPaletteProvider.get());
    }
}
