/*
 * Forwards a click on the action view to the activity's onActionClick. The debouncing base class
 * drops rapid repeat clicks before doClick runs.
 */
package com.velrivo.heysphere.velrivo.wait_list.email_thanks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActionClickListener extends DebouncingOnClickListener {
  final WaitListEmailThanksActivity_ViewBinding binding;
  final WaitListEmailThanksActivity activity;

  ActionClickListener(WaitListEmailThanksActivity_ViewBinding binding,
                      WaitListEmailThanksActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onActionClick();
  }
}
