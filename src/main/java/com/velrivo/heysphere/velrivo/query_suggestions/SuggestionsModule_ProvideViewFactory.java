package com.velrivo.heysphere.velrivo.query_suggestions;

import d.a.c_2;
import d.a.g_2;

public final class SuggestionsModule_ProvideViewFactory implements c_2<SuggestionsView> {

    public static SuggestionsView provideView(SuggestionsModule instance, SuggestionsActivity suggestionsActivity) {
        // The same non-null rule applies to the view binding. The activity passed in must not be
        // null.
        return g_2.a(instance.provideView(suggestionsActivity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
