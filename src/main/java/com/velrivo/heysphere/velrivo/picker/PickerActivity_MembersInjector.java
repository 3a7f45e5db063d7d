/*
 * Dagger members injector that puts a fragment DispatchingAndroidInjector into PickerActivity.
 * injectMembers asks the provider for an injector on each call and assigns it through the static
 * injectFragmentInjector, which can also be called directly.
 */
package com.velrivo.heysphere.velrivo.picker;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PickerActivity_MembersInjector implements MembersInjector<PickerActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public PickerActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  @Override
  public void injectMembers(PickerActivity instance) {
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  public static void injectFragmentInjector(PickerActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    // This is a direct field write, so fragmentDispatchingAndroidInjector must be visible in this
    // package.
    instance.fragmentDispatchingAndroidInjector = fragmentInjector;
  }

}
