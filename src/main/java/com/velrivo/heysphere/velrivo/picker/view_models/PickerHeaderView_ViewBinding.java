/*
 * ButterKnife binding for PickerHeaderView. The constructor finds the views with ids vp and
 * vp_indicator inside the source view and assigns them to the target's fields. unbind clears those
 * fields and drops the target reference.
 */
package com.velrivo.heysphere.velrivo.picker.view_models;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zwerl.zwerl.R;

import me.relex.circleindicator.CircleIndicator;

public class PickerHeaderView_ViewBinding implements Unbinder {
    private PickerHeaderView target;

    public PickerHeaderView_ViewBinding(PickerHeaderView target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
        target.vpIndicator = Utils.findRequiredViewAsType(source, R.id.vp_indicator, "field 'vpIndicator'", CircleIndicator.class);
    }

    @Override
    public void unbind() {
        PickerHeaderView target = this.target;
        // A second unbind finds no target and returns early.
        if (target == null) {
            return;
        }
        this.target = null;
        target.viewPager = null;
        target.vpIndicator = null;
    }
}
