/*
 * Yields the ExpertsInChatView by taking the activity from its provider and passing it through
 * ExpertsInChatModule.provideView, which returns the activity unchanged.
 */
package com.velrivo.heysphere.velrivo.experts_in_chat;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExpertsInChatViewFactory implements Factory<ExpertsInChatView> {
  private final ExpertsInChatModule module;

  private final Provider<ExpertsInChatActivity> paymentActivityProvider;

  public ExpertsInChatViewFactory(
      ExpertsInChatModule module, Provider<ExpertsInChatActivity> paymentActivityProvider) {
    this.module = module;
    this.paymentActivityProvider = paymentActivityProvider;
  }

  @Override
  public ExpertsInChatView get() {
    // Both get and the static provideView throw a NullPointerException with this message if the
    // module returns null, so a view is always non-null.
    return Preconditions.checkNotNull(
        module.provideView(paymentActivityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExpertsInChatView provideView(ExpertsInChatModule instance, ExpertsInChatActivity paymentActivity) {
    return Preconditions.checkNotNull(
        instance.provideView(paymentActivity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
