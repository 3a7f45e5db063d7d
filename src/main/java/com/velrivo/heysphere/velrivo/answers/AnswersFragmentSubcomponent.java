package com.velrivo.heysphere.velrivo.answers;

import dagger.android.AndroidInjector;

/**
 * Injects AnswersFragment from the home component; the Builder is tied to that fragment type.
 */
public interface AnswersFragmentSubcomponent extends AndroidInjector<AnswersFragment> {

    abstract class Builder extends AndroidInjector.Builder<AnswersFragment> {
    }

}
