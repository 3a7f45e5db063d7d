/*
 * ButterKnife binding that finds the four views of a ParentTagView by id and assigns them to its
 * fields; unbind nulls them and works once. The background field is looked up under
 * tag_background_layout. A missing id or a view of the wrong type throws with the field named in
 * the message.
 */
package com.velrivo.heysphere.velrivo.picker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zwerl.zwerl.R;

public class ParentTagView_ViewBinding implements Unbinder {
  private ParentTagView target;

  public ParentTagView_ViewBinding(ParentTagView target, View source) {
    this.target = target;

    target.tagBackgroundView = Utils.findRequiredView(source, R.id.tag_background_layout, "field 'tagBackgroundView'");
    target.tagIv = Utils.findRequiredViewAsType(source, R.id.tag_iv, "field 'tagIv'", ImageView.class);
    target.tagNameTv = Utils.findRequiredViewAsType(source, R.id.tag_name_tv, "field 'tagNameTv'", TextView.class);
    target.tagInfoTv = Utils.findRequiredViewAsType(source, R.id.tag_info_tv, "field 'tagInfoTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ParentTagView target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagBackgroundView = null;
    target.tagIv = null;
    target.tagNameTv = null;
    target.tagInfoTv = null;
  }
}
