/*
 * Builds a ThreadStatusRepository for the dependency graph. get() resolves local data, the API
 * service and the user repository from their providers. It passes them, with the module, through
 * the static proxy, which requires a non-null result. Callers that already hold the three objects
 * can call the proxy directly and skip the providers.
 */
package com.velrivo.heysphere.velrivo.chat.di.component;

import com.velrivo.heysphere.velrivo.api.SphereApiService;
import com.velrivo.heysphere.velrivo.cache.UserRepository;
import com.velrivo.heysphere.velrivo.data.local.LocalDataSource;
import com.velrivo.heysphere.velrivo.data.model.threadstatus.ThreadStatusRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the ThreadStatusRepository from ChatModule.provideThreadStatusesFactory, using
 * local data, the API service and the user repository.
 */
public final class ChatModelFactory implements Factory<ThreadStatusRepository> {
    private final ChatModule module;
    private final Provider<LocalDataSource> userStore;
    private final Provider<SphereApiService> messageDao;
    private final Provider<UserRepository> authManager;

    public ChatModelFactory(ChatModule module, Provider<LocalDataSource> userStore, Provider<SphereApiService> messageDao, Provider<UserRepository> authManager) {
        this.module = module;
        this.userStore = userStore;
        this.messageDao = messageDao;
        this.authManager = authManager;
    }

    public static ChatModelFactory create(ChatModule module, Provider<LocalDataSource> userStore, Provider<SphereApiService> messageDao, Provider<UserRepository> authManager) {
        return new ChatModelFactory(module, userStore, messageDao, authManager);
    }

    /**
     * If the module returns null, Preconditions.checkNotNull throws a NullPointerException with
     * the message below, so the failure shows up at injection time and not on first use.
     */
    public static ThreadStatusRepository proxyProvideChatModel(ChatModule module, LocalDataSource userStore, SphereApiService messageDao,
                                                               UserRepository authManager) {
        return Preconditions.checkNotNull(module.provideThreadStatusesFactory(userStore, messageDao, authManager),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ThreadStatusRepository get() {
        // Java evaluates the providers left to right in parameter order, one call each per get();
        // if one throws, the module is never reached.
        return proxyProvideChatModel(module, userStore.get(), messageDao.get(), authManager.get());
    }
}
