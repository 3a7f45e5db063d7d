/*
 * Dagger injector for ModalActivity, whose Builder seeds the activity instance before it builds
 * the injector.
 */
package com.velrivo.heysphere.velrivo.di;

import com.velrivo.heysphere.velrivo.modal.ModalActivity;

public interface ModalActivitySubcomponent extends dagger.android.AndroidInjector<ModalActivity> {

  abstract class Builder extends dagger.android.AndroidInjector.Builder<ModalActivity> {
  }
}
