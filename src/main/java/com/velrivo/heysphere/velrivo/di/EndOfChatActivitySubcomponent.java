/*
 * Declares the Dagger injector for EndOfChatActivity, with its nested AndroidInjector builder
 * type.
 */
package com.velrivo.heysphere.velrivo.di;

import com.velrivo.heysphere.velrivo.end_of_chat.EndOfChatActivity;

import dagger.android.AndroidInjector;

public interface EndOfChatActivitySubcomponent extends AndroidInjector<EndOfChatActivity> {

    abstract class Builder extends AndroidInjector.Builder<EndOfChatActivity> {
    }

}
