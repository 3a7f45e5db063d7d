/*
 * Injector scope for a ChatVoteFragment; its builder binds the fragment instance that
 * ChatVoteModule then exposes as the view.
 */
package com.velrivo.heysphere.velrivo.chatvote;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = ChatVoteModule.class)
public interface ChatVoteFragmentSubcomponent extends AndroidInjector<ChatVoteFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChatVoteFragment> {}
}
