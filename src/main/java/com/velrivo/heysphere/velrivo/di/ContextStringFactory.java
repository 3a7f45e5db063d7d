/*
 * Supplies the String binding by handing a Context from its provider to
 * AppModule.provideAndroidId.
 */
package com.velrivo.heysphere.velrivo.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextStringFactory implements Factory<String> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    public ContextStringFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * Resolves the Context on every call and holds no cached String.
     */
    @Override
    public String get() {
        return provideString(module, contextProvider.get());
    }

    public static ContextStringFactory create(AppModule module,
                                              Provider<Context> contextProvider) {
        return new ContextStringFactory(module, contextProvider);
    }

    /**
     * The String comes from provideAndroidId with the resolved Context; a null result throws
     * NullPointerException with the message instead of being injected.
     */
    public static String provideString(AppModule instance, Context context) {
        return Preconditions.checkNotNull(instance.provideAndroidId(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
