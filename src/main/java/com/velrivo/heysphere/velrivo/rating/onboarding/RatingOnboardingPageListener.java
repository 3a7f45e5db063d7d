package com.velrivo.heysphere.velrivo.rating.onboarding;

import androidx.viewpager.widget.ViewPager;

import b.h.a.a_2;

import com.zwerl.zwerl.R;

/**
 * Uses activity.doneB. It is registered after ButterKnife.bind in onCreate, so the button is
 * already set.
 */
class RatingOnboardingPageListener implements ViewPager.OnPageChangeListener {

  final RatingOnboardingActivity activity;

  RatingOnboardingPageListener(RatingOnboardingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrolled(int i, float v, int i1) {

  }

  // Greys out the done button on the first page, highlights it on the last
  @Override
  public void b(int i) {
    if (i == 0) {
      activity.doneB.setTextColor(a_2.a(activity.getApplicationContext(), R.color.grey_disable));
    } else {
      activity.doneB.setTextColor(a_2.a(activity.getApplicationContext(), R.color.blue));
    }
  }

  @Override
  public void a(int i) {

  }
}
