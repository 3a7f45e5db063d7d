/*
 * Forwards a debounced click on the sign-in button to the activity's onSignInClick, which opens
 * sign-in and waits for its result under request code 2.
 */
package com.velrivo.heysphere.velrivo.wait_list.email_thanks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignInClickListener extends DebouncingOnClickListener {
  final WaitListEmailThanksActivity_ViewBinding binding;
  final WaitListEmailThanksActivity activity;

  SignInClickListener(WaitListEmailThanksActivity_ViewBinding binding,
                      WaitListEmailThanksActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onSignInClick();
  }
}
