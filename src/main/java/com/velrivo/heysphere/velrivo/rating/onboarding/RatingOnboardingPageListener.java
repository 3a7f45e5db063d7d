/*
 * Recolours the activity's done button as pages change. It turns grey on page 0 and blue on any
 * other page, which matches onDoneClick finishing only on page 1. The scroll callbacks are left
 * empty, and only page selection matters.
 */
package com.velrivo.heysphere.velrivo.rating.onboarding;

import androidx.viewpager.widget.ViewPager;

import androidx.core.content.ContextCompat;

import com.zwerl.zwerl.R;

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
  public void onPageSelected(int i) {
    if (i == 0) {
      activity.doneB.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.grey_disable));
    } else {
      activity.doneB.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.blue));
    }
  }

  @Override
  public void onPageScrollStateChanged(int i) {

  }
}
