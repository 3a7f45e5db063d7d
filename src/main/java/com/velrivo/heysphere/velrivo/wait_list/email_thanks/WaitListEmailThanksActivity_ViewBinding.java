/*
 * Connects the thanks activity to its inflated layout. It looks up the info text view and attaches
 * debounced click listeners to the sign-in button and the action view. It keeps those views so
 * that unbind can detach the listeners.
 */
package com.velrivo.heysphere.velrivo.wait_list.email_thanks;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zwerl.zwerl.R;

public class WaitListEmailThanksActivity_ViewBinding implements Unbinder {
  private WaitListEmailThanksActivity target;

  private View actionView;

  private View signInView;

  public WaitListEmailThanksActivity_ViewBinding(final WaitListEmailThanksActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type, so a layout
    // change fails at bind time.
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'infoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_in_b, "method 'onSignInClick'");
    signInView = view;
    view.setOnClickListener(new SignInClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.action_layout, "method 'onActionClick'");
    actionView = view;
    view.setOnClickListener(new ActionClickListener(this, target));
  }

  @Override
  public void unbind() {
    WaitListEmailThanksActivity target = this.target;
    // A second unbind fails here instead of working on views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoTv = null;

    // Removing the listeners drops the references they hold to the activity and this binding.
    signInView.setOnClickListener(null);
    signInView = null;
    actionView.setOnClickListener(null);
    actionView = null;
  }
}
