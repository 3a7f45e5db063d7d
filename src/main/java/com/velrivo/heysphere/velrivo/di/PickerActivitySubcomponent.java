/*
 * Dagger injector for PickerActivity, whose Builder seeds the activity instance and then builds
 * the injector.
 */
package com.velrivo.heysphere.velrivo.di;

import com.velrivo.heysphere.velrivo.picker.PickerActivity;

public interface PickerActivitySubcomponent extends dagger.android.AndroidInjector<PickerActivity> {

  abstract class Builder extends dagger.android.AndroidInjector.Builder<PickerActivity> {
  }
}
