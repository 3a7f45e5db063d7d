/*
 * Returns the EndOfChatView for the screen by passing the activity from its provider to
 * EndOfChatModule.provideView, which hands back that same activity.
 */
package com.velrivo.heysphere.velrivo.end_of_chat;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EndOfChatViewFactory implements Factory<EndOfChatView> {
  private final EndOfChatModule module;

  private final Provider<EndOfChatActivity> paymentActivityProvider;

  public EndOfChatViewFactory(
      EndOfChatModule module, Provider<EndOfChatActivity> paymentActivityProvider) {
    this.module = module;
    this.paymentActivityProvider = paymentActivityProvider;
  }

  @Override
  public EndOfChatView get() {
    // checkNotNull turns a null from the module into a NullPointerException with this message; the
    // static provideView applies the same check.
    return Preconditions.checkNotNull(
        module.provideView(paymentActivityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EndOfChatView provideView(EndOfChatModule instance, EndOfChatActivity paymentActivity) {
    return Preconditions.checkNotNull(
        instance.provideView(paymentActivity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
