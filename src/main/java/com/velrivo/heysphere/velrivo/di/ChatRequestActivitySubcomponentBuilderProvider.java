/*
 * Each get() creates a new chat request activity subcomponent builder as an inner instance of the
 * held AppComponent, giving it access to that component's bindings.
 */
package com.velrivo.heysphere.velrivo.di;

import javax.inject.Provider;

class ChatRequestActivitySubcomponentBuilderProvider implements Provider<ChatRequestActivitySubcomponent.Builder> {
    final AppComponent component;

    ChatRequestActivitySubcomponentBuilderProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public ChatRequestActivitySubcomponent.Builder get() {
        return component.new ChatRequestActivitySubcomponentBuilder();
    }
}
