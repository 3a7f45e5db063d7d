package com.velrivo.heysphere.velrivo.chat.di;

import com.velrivo.heysphere.velrivo.chat.ChatStore;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;

/**
 * Provides a {@link ChatStore} built from the agent id kept in {@link SpherePreferences}.
 */
public class ChatModule {

    /**
     * The agent id is read once; later changes never reach this store.
     */
    public ChatStore provideChat(SpherePreferences loca) {
        return new ChatStore(loca.getAgentId());
    }
}
