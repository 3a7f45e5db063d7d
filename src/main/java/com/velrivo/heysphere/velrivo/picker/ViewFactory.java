/*
 * Dagger factory that takes the PickerFragment from its provider on each get() and returns what
 * PickerModule.bindPresenter makes of it, rejecting null.
 */
package com.velrivo.heysphere.velrivo.picker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the picker view (a PickerPresenter) by passing the PickerFragment from its provider to
 * PickerModule.bindPresenter.
 */
public final class ViewFactory implements Factory<PickerPresenter> {
  private final PickerModule module;

  private final Provider<PickerFragment> fragmentProvider;

  public ViewFactory(PickerModule module, Provider<PickerFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PickerPresenter get() {
    return proxyProvideView(module, fragmentProvider.get());
  }

  /** Proxies {@link PickerModule#bindPresenter(PickerFragment)}. */
  public static PickerPresenter proxyProvideView(PickerModule instance, PickerFragment fragment) {
    // A null from bindPresenter is not returned; it throws a NullPointerException with the message
    // below.
    PickerPresenter provided = instance.bindPresenter(fragment);
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
