/*
 * Declares the Dagger injector for ExpertsInChatActivity, with its nested AndroidInjector builder
 * type for that activity.
 */
package com.velrivo.heysphere.velrivo.di;

import com.velrivo.heysphere.velrivo.experts_in_chat.ExpertsInChatActivity;

import dagger.android.AndroidInjector;

public interface ExpertsInChatActivitySubcomponent extends AndroidInjector<ExpertsInChatActivity> {

    abstract class Builder extends AndroidInjector.Builder<ExpertsInChatActivity> {
    }

}
