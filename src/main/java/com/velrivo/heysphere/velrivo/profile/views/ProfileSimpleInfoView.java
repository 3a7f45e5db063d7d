/*
 * FrameLayout that shows a ProfileSimpleInfo's info string. infoTv is wired by ButterKnife in
 * onFinishInflate.
 */
package com.velrivo.heysphere.velrivo.profile.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrivo.heysphere.velrivo.profile.items.ProfileSimpleInfo;

public class ProfileSimpleInfoView extends FrameLayout {

  TextView infoTv;

  public ProfileSimpleInfoView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Must run after inflation finishes; before that infoTv is null and this throws.
   */
  public void bind(ProfileSimpleInfo info) {
    infoTv.setText(info.getInfo());
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this);
  }
}
