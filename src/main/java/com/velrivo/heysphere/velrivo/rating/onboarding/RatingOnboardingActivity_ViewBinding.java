/*
 * Binds the onboarding activity's done button, pager and indicator by id, and routes done-button
 * clicks to onDoneClick through DoneButtonClickListener. The clicked view is kept so that unbind
 * can detach its listener. unbind nulls all three fields and throws if it is called twice.
 */
package com.velrivo.heysphere.velrivo.rating.onboarding;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zwerl.zwerl.R;

import me.relex.circleindicator.CircleIndicator;

public class RatingOnboardingActivity_ViewBinding implements Unbinder {
  private RatingOnboardingActivity target;

  private View doneView;

  public RatingOnboardingActivity_ViewBinding(RatingOnboardingActivity target, View source) {
    this.target = target;

    View view;
    // The view is found as a plain View first, so the same view can be cast to a Button for the
    // field and also receive the click listener.
    view = Utils.findRequiredView(source, R.id.done_b, "field 'doneB' and method 'onDoneClick'");
    target.doneB = Utils.castView(view, R.id.done_b, "field 'doneB'", Button.class);
    doneView = view;
    view.setOnClickListener(new DoneButtonClickListener(this, target));
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.vp_indicator, "field 'circleIndicator'", CircleIndicator.class);
  }

  @Override
  public void unbind() {
    RatingOnboardingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.doneB = null;
    target.viewPager = null;
    target.circleIndicator = null;

    // Removing the listener drops its reference to the activity, so the cleared target is not
    // reached from the view.
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
