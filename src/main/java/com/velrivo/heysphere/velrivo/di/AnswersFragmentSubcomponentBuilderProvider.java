/*
 * Hands out a new answers fragment subcomponent builder on each get(), created as an inner
 * instance of the held home activity subcomponent so it can use that subcomponent's bindings.
 */
package com.velrivo.heysphere.velrivo.di;

import com.velrivo.heysphere.velrivo.answers.AnswersFragmentSubcomponent;

import javax.inject.Provider;

class AnswersFragmentSubcomponentBuilderProvider implements Provider<AnswersFragmentSubcomponent.Builder> {
    final AppComponent.HomeActivitySubcomponentImpl homeComponent;

    AnswersFragmentSubcomponentBuilderProvider(AppComponent.HomeActivitySubcomponentImpl homeComponent) {
        this.homeComponent = homeComponent;
    }

    @Override
    public AnswersFragmentSubcomponent.Builder get() {
        return homeComponent.new AnswersFragmentSubcomponentBuilder();
    }
}
