package com.velrivo.heysphere.velrivo.picker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the PickerView by passing the PickerFragment from its provider to
 * PickerModule.provideView.
 */
public final class ViewFactory implements Factory<PickerView> {
  private final PickerModule module;

  private final Provider<PickerFragment> fragmentProvider;

  public ViewFactory(PickerModule module, Provider<PickerFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PickerView get() {
    return proxyProvideView(module, fragmentProvider.get());
  }

  /** Proxies {@link PickerModule#provideView(PickerFragment)}. */
  public static PickerView proxyProvideView(PickerModule instance, PickerFragment fragment) {
    PickerView provided = instance.provideView(fragment);
    // A null view from the module throws NullPointerException here, not later at use.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
