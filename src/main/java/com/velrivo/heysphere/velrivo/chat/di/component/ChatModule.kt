/*
 * Builds the chat screen's objects through plain provider methods, and each call constructs a new
 * instance. The ChatManager from provideChatInteractor and the ChatItemMapper from
 * provideChatViewModelFactory are both parameters of providePresenter. provideChatInteractor in
 * turn takes a ThreadStatusRepository like the one provideThreadStatusesFactory makes, so when
 * wiring by hand those are built first. The module also keeps the ChatScreen it was created with
 * as view.
 */
package com.velrivo.heysphere.velrivo.chat.di.component

import android.content.Context
import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker
import com.velrivo.heysphere.velrivo.api.ImageUploader
import com.velrivo.heysphere.velrivo.api.RealtimeSyncService
import com.velrivo.heysphere.velrivo.api.SphereApiService
import com.velrivo.heysphere.velrivo.cache.AccountInteractor
import com.velrivo.heysphere.velrivo.cache.AgentColorPalette
import com.velrivo.heysphere.velrivo.cache.ExpertFavouriteRepository
import com.velrivo.heysphere.velrivo.cache.MessageSender
import com.velrivo.heysphere.velrivo.cache.UserRepository
import com.velrivo.heysphere.velrivo.chat.ChatManager
import com.velrivo.heysphere.velrivo.chat.ChatPresenter
import com.velrivo.heysphere.velrivo.chat.ChatScreen
import com.velrivo.heysphere.velrivo.chat.ChatStore
import com.velrivo.heysphere.velrivo.chat.ChatView
import com.velrivo.heysphere.velrivo.chat.base.ChatItemMapper
import com.velrivo.heysphere.velrivo.data.local.AgentTagStore
import com.velrivo.heysphere.velrivo.data.local.LocalDataSource
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences
import com.velrivo.heysphere.velrivo.data.local.StorageManager
import com.velrivo.heysphere.velrivo.data.model.threadstatus.ThreadStatusRepository
import com.velrivo.heysphere.velrivo.seen.SeenMessageManager

class ChatModule(val view: ChatScreen) {

    /**
     * Returns the ChatPresenter typed as ChatView, so callers reach it only through that
     * interface. The screen comes from the view parameter, not from the module's view property.
     */
    fun providePresenter(
        view: ChatScreen,
        accountInteractor: AccountInteractor,
        chatInteractor: ChatManager,
        analyticManager: AnalyticsTracker,
        storageManager: StorageManager,
        preferenceManager: SpherePreferences,
        chatViewModelFactory: ChatItemMapper,
        socketRepo: RealtimeSyncService,
        remoteRepository: SphereApiService,
        localRepo: LocalDataSource,
        ramRepo: AgentTagStore
    ): ChatView {
        // Arguments are positional and follow ChatPresenter's constructor order, which here is the
        // same as this method's parameter order.
        return ChatPresenter(
            view,
            accountInteractor,
            chatInteractor,
            analyticManager,
            storageManager,
            preferenceManager,
            chatViewModelFactory,
            socketRepo,
            remoteRepository,
            localRepo,
            ramRepo
        )
    }

    fun provideChatInteractor(
        remoteRepository: SphereApiService,
        localRepo: LocalDataSource,
        preferenceManager: SpherePreferences,
        socketRepo: RealtimeSyncService,
        cloudinaryManager: ImageUploader,
        mainInteractor: UserRepository,
        analyticManager: AnalyticsTracker,
        context: Context,
        threadStatusesFactory: ThreadStatusRepository,
        lastSeenInteractor: SeenMessageManager,
        conversationColorInteractor: AgentColorPalette,
        messageCreationInteractor: MessageSender,
        chatStates: ChatStore
    ): ChatManager {
        // Arguments follow ChatManager's constructor order, which differs from this method's
        // parameter order. Because they are positional, each one must stay in the slot for its
        // type.
        return ChatManager(
            socketRepo,
            localRepo,
            remoteRepository,
            preferenceManager,
            cloudinaryManager,
            mainInteractor,
            analyticManager,
            threadStatusesFactory,
            context,
            lastSeenInteractor,
            conversationColorInteractor,
            messageCreationInteractor,
            chatStates
        )
    }

    fun provideChatViewModelFactory(
        context: Context,
        preferenceManager: SpherePreferences,
        chatStates: ChatStore,
        favouriteInteractor: ExpertFavouriteRepository
    ): ChatItemMapper {
        // agentId is read from the preferences once, when the mapper is built. The mapper gets
        // that value rather than the preferences object.
        return ChatItemMapper(
            context, preferenceManager.agentId, chatStates, favouriteInteractor
        )
    }

    fun provideThreadStatusesFactory(
        localRepo: LocalDataSource,
        remoteRepository: SphereApiService,
        mainInteractor: UserRepository
    ): ThreadStatusRepository {
        // Needs the local and remote sources plus the UserRepository, passed in that order.
        return ThreadStatusRepository(
            localRepo,
            remoteRepository,
            mainInteractor
        )
    }

}
