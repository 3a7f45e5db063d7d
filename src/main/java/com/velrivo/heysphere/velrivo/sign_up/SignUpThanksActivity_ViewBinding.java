/*
 * Binds SignUpThanksActivity's five view fields to views found by id in the source, and nulls them
 * on unbind. Each lookup is required and typed, so construction fails when an id is missing or
 * belongs to another view type.
 */
package com.velrivo.heysphere.velrivo.sign_up;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zwerl.zwerl.R;

public class SignUpThanksActivity_ViewBinding implements Unbinder {
  private SignUpThanksActivity target;

  public SignUpThanksActivity_ViewBinding(SignUpThanksActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.chatNowButton = Utils.findRequiredViewAsType(source, R.id.chat_now_b, "field 'chatNowButton'", FrameLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'infoTv'", TextView.class);
    target.actionTv = Utils.findRequiredViewAsType(source, R.id.action_tv, "field 'actionTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SignUpThanksActivity target = this.target;
    // unbind works once: the first call nulls target, so a second call throws. Nulling the fields
    // drops the activity's view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.chatNowButton = null;
    target.titleTv = null;
    target.infoTv = null;
    target.actionTv = null;
  }
}
