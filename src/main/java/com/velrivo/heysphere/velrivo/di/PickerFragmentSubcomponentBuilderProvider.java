/*
 * Each get() makes a fresh picker fragment subcomponent builder, tied as an inner instance to the
 * held AppComponent.
 */
package com.velrivo.heysphere.velrivo.di;

import javax.inject.Provider;

class PickerFragmentSubcomponentBuilderProvider implements Provider<PickerFragmentSubcomponent.Builder> {
    final AppComponent component;

    PickerFragmentSubcomponentBuilderProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public PickerFragmentSubcomponent.Builder get() {
        return component.new PickerFragmentSubcomponentBuilder();
    }
}
