/*
 * ButterKnife binding that finds the six child views of a ChildrenTagView by id and writes them
 * into its fields, then clears them again on unbind. It uses the required lookups, so a missing id
 * or a view of the wrong type fails at bind time. The error message names the quoted field.
 */
package com.velrivo.heysphere.velrivo.picker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zwerl.zwerl.R;

public class ChildrenTagView_ViewBinding implements Unbinder {
  private ChildrenTagView target;

  public ChildrenTagView_ViewBinding(ChildrenTagView target, View source) {
    this.target = target;

    target.tagBackgroundView = Utils.findRequiredView(source, R.id.tag_background_view, "field 'tagBackgroundView'");
    target.tagIv = Utils.findRequiredViewAsType(source, R.id.tag_iv, "field 'tagIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.actionTv = Utils.findRequiredViewAsType(source, R.id.action_tv, "field 'actionTv'", TextView.class);
    target.pathTv = Utils.findRequiredViewAsType(source, R.id.path_tv, "field 'pathTv'", TextView.class);
    target.chevronIv = Utils.findRequiredViewAsType(source, R.id.chevron_iv, "field 'chevronIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChildrenTagView target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the target's references to the views that were looked up.
    target.tagBackgroundView = null;
    target.tagIv = null;
    target.nameTv = null;
    target.actionTv = null;
    target.pathTv = null;
    target.chevronIv = null;
  }
}
