/*
 * Dagger injector for PickerFragment, whose Builder seeds the fragment instance and then builds
 * the injector.
 */
package com.velrivo.heysphere.velrivo.di;

import com.velrivo.heysphere.velrivo.picker.PickerFragment;

public interface PickerFragmentSubcomponent extends dagger.android.AndroidInjector<PickerFragment> {

  abstract class Builder extends dagger.android.AndroidInjector.Builder<PickerFragment> {
  }
}
