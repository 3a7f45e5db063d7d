/*
 * ButterKnife binding that finds R.id.title_tv in the source view as a TextView and stores it in
 * target.titleTv. A missing view fails at construction. unbind clears the field once.
 */
package com.velrivo.heysphere.velrivo.profile.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zwerl.zwerl.R;

public class ProfileInfoTitleView_ViewBinding implements Unbinder {
  private ProfileInfoTitleView target;

  public ProfileInfoTitleView_ViewBinding(ProfileInfoTitleView target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfileInfoTitleView target = this.target;
    // A second unbind finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
  }
}
