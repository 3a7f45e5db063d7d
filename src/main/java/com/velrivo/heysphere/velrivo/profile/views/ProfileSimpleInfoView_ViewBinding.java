/*
 * ButterKnife binding that finds R.id.info_tv in the source view as a TextView and stores it in
 * target.infoTv. A missing view fails at construction. unbind clears the field once.
 */
package com.velrivo.heysphere.velrivo.profile.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zwerl.zwerl.R;

public class ProfileSimpleInfoView_ViewBinding implements Unbinder {
  private ProfileSimpleInfoView target;

  public ProfileSimpleInfoView_ViewBinding(ProfileSimpleInfoView target, View source) {
    this.target = target;

    target.infoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'infoTv'", TextView.class);
  }

  @Override public void unbind() {
    ProfileSimpleInfoView target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoTv = null;
  }
}
