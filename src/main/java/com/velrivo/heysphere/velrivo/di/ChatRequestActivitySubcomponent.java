/*
 * Declares the Dagger injector for ChatRequestActivity, with its nested AndroidInjector builder
 * type.
 */
package com.velrivo.heysphere.velrivo.di;

import com.velrivo.heysphere.velrivo.chat_request.ChatRequestActivity;

import dagger.android.AndroidInjector;

public interface ChatRequestActivitySubcomponent extends AndroidInjector<ChatRequestActivity> {

    abstract class Builder extends AndroidInjector.Builder<ChatRequestActivity> {
    }

}
