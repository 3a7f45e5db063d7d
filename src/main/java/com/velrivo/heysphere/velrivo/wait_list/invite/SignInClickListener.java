/*
 * Forwards a debounced click on the invite screen's sign-in button to the activity's
 * onSignInClick, which starts sign-in for a result under request code 4.
 */
package com.velrivo.heysphere.velrivo.wait_list.invite;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignInClickListener extends DebouncingOnClickListener {
  final WaitListInviteActivity_ViewBinding binding;
  final WaitListInviteActivity activity;

  SignInClickListener(WaitListInviteActivity_ViewBinding binding,
                      WaitListInviteActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onSignInClick();
  }
}
