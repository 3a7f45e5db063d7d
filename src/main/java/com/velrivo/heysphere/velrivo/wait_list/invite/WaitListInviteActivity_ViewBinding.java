/*
 * Assigns the invite activity's view fields from its inflated layout and attaches a debounced
 * click listener to the sign-in button. unbind reverses both, so the activity's views and listener
 * can be released.
 */
package com.velrivo.heysphere.velrivo.wait_list.invite;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zwerl.zwerl.R;

public class WaitListInviteActivity_ViewBinding implements Unbinder {
  private WaitListInviteActivity target;

  private View signInView;

  public WaitListInviteActivity_ViewBinding(final WaitListInviteActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout without
    // any of these ids fails at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.info1Tv = Utils.findRequiredViewAsType(source, R.id.info1_tv, "field 'info1Tv'", TextView.class);
    target.referralCodeTv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'referralCodeTv'", TextView.class);
    target.inviteIv = Utils.findRequiredView(source, R.id.invite_friend_iv, "field 'inviteIv'");
    // One lookup serves both the signInB field and the click listener, and the description names
    // both for the error message.
    view = Utils.findRequiredView(source, R.id.sign_in_b, "field 'signInB' and method 'onSignInClick'");
    target.signInB = Utils.castView(view, R.id.sign_in_b, "field 'signInB'", Button.class);
    signInView = view;
    view.setOnClickListener(new SignInClickListener(this, target));
  }

  @Override
  public void unbind() {
    WaitListInviteActivity target = this.target;
    // Calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleTv = null;
    target.info1Tv = null;
    target.referralCodeTv = null;
    target.inviteIv = null;
    target.signInB = null;

    // signInView is kept separately because target.signInB has already been nulled above and can
    // no longer reach the button.
    signInView.setOnClickListener(null);
    signInView = null;
  }
}
