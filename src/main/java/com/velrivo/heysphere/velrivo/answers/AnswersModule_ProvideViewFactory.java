package com.velrivo.heysphere.velrivo.answers;

import dagger.internal.Preconditions;

/** Static entry the home component calls for the answers view. */
public final class AnswersModule_ProvideViewFactory {
    public static AnswersListView provideView(AnswersModule instance, AnswersFragment fragment) {
        return Preconditions.checkNotNull(instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
