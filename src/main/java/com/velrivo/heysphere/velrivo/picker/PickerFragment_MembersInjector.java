/*
 * Dagger members injector that assigns PickerFragment's presenter field, typed PickerView, from a
 * provider each time injectMembers runs. The static injectPresenter does the write and can be
 * called directly.
 */
package com.velrivo.heysphere.velrivo.picker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickerFragment_MembersInjector implements MembersInjector<PickerFragment> {
  private final Provider<PickerView> presenter;

  public PickerFragment_MembersInjector(Provider<PickerView> presenter) {
    this.presenter = presenter;
  }

  @Override
  public void injectMembers(PickerFragment instance) {
    injectPresenter(instance, presenter.get());
  }

  public static void injectPresenter(PickerFragment instance, PickerView presenter) {
    instance.presenter = presenter;
  }

}
