package com.velrivo.heysphere.velrivo.di;

import com.velrivo.heysphere.velrivo.answers.AnswersActivitySubcomponent;

import javax.inject.Provider;

/**
 * Built through the home child component, so the answers graph sees its bindings. Each get()
 * returns a new builder.
 */
class AnswersFragmentSubcomponentBuilderProvider implements Provider<AnswersActivitySubcomponent.Builder> {
    final AppComponent.HomeActivitySubcomponentImpl homeComponent;

    AnswersFragmentSubcomponentBuilderProvider(AppComponent.HomeActivitySubcomponentImpl homeComponent) {
        this.homeComponent = homeComponent;
    }

    @Override
    public AnswersActivitySubcomponent.Builder get() {
        return homeComponent.new AnswersFragmentSubcomponentBuilder();
    }
}
