/*
 * Looks up the referral screen's toolbar, redeem button, info text and six character fields by id
 * and stores them on the activity. ReferralActivity.onCreate uses these fields right after
 * ButterKnife.bind. Each lookup throws if the id is missing or the view has a different type.
 * unbind nulls all nine fields and the target, so a second call throws.
 */
package com.velrivo.heysphere.velrivo.referral_code;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zwerl.zwerl.R;

public class ReferralActivity_ViewBinding implements Unbinder {
  private ReferralActivity target;

  public ReferralActivity_ViewBinding(ReferralActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.redeemB = Utils.findRequiredViewAsType(source, R.id.redeem_b, "field 'redeemB'", Button.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'infoTv'", TextView.class);
    target.char1Et = Utils.findRequiredViewAsType(source, R.id.char1_et, "field 'char1Et'", EditText.class);
    target.char2Et = Utils.findRequiredViewAsType(source, R.id.char2_et, "field 'char2Et'", EditText.class);
    target.char3Et = Utils.findRequiredViewAsType(source, R.id.char3_et, "field 'char3Et'", EditText.class);
    target.char4Et = Utils.findRequiredViewAsType(source, R.id.char4_et, "field 'char4Et'", EditText.class);
    target.char5Et = Utils.findRequiredViewAsType(source, R.id.char5_et, "field 'char5Et'", EditText.class);
    target.char6Et = Utils.findRequiredViewAsType(source, R.id.char6_et, "field 'char6Et'", EditText.class);
  }

  @Override
  public void unbind() {
    ReferralActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the null check above catches any repeated
    // unbind.
    this.target = null;

    target.toolbar = null;
    target.redeemB = null;
    target.infoTv = null;
    target.char1Et = null;
    target.char2Et = null;
    target.char3Et = null;
    target.char4Et = null;
    target.char5Et = null;
    target.char6Et = null;
  }
}
