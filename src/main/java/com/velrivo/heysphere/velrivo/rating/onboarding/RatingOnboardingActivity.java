/*
 * Shows a two-page onboarding pager with a dot indicator and a done button. The pages depend on
 * whether the intent marks the user as an expert. ButterKnife fills the views after
 * setContentView, and then the adapter, indicator and page listener are attached. Back presses are
 * ignored, and the done button only closes the screen from the second page, so leaving goes
 * through that page.
 */
package com.velrivo.heysphere.velrivo.rating.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.zwerl.zwerl.R;

import me.relex.circleindicator.CircleIndicator;

public class RatingOnboardingActivity extends AppCompatActivity {
  Button doneB;

  ViewPager viewPager;

  CircleIndicator circleIndicator;
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_rating_onboarding);
    ButterKnife.bind(this);

    Bundle extras = getIntent().getExtras();
    // Without extras, no adapter or indicator is set up, and only the page listener is attached.
    if (extras != null) {
      // A missing isExpert key reads as false, which selects the client pages.
      boolean isExpert = extras.getBoolean("isExpert");
      viewPager.setAdapter(new RatingPagerAdapter(isExpert));
      circleIndicator.setViewPager(viewPager);
    }

    viewPager.addOnPageChangeListener(new RatingOnboardingPageListener(this));
  }

  @Override
  public void onBackPressed() {
  }

  public void onDoneClick() {
    // Index 1 is the last of the two pages, so a click on page 0 does nothing.
    if (viewPager.getCurrentItem() == 1) {
      finish();
    }
  }

  final class RatingPagerAdapter extends PagerAdapter {
    private boolean isExpert;

    public RatingPagerAdapter(boolean isExpert) {
      this.isExpert = isExpert;
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
      View view;

      // Experts see the block page and then the reassign page. Clients see the favourite page and
      // then the block page, and each client page has its info text set here.
      if (isExpert) {
        if (position == 0) {
          view = LayoutInflater.from(collection.getContext())
                  .inflate(R.layout.layout_rating_onboarding_expert_block, collection, false);
        } else {
          view = LayoutInflater.from(collection.getContext())
                  .inflate(R.layout.layout_rating_onboarding_expert_reassign, collection, false);
        }
      } else {
        if (position == 0) {
          view = LayoutInflater
                  .from(collection.getContext())
                  .inflate(R.layout.layout_rating_onboarding_client_favourite, collection, false);
          ((TextView) view.findViewById(R.id.info_tv)).setText(R.string.rating_onboarding_client_favourite_info);
        } else {
          view = LayoutInflater
                  .from(collection.getContext())
                  .inflate(R.layout.layout_rating_onboarding_client_block, collection, false);
          ((TextView) view.findViewById(R.id.info_tv)).setText(R.string.rating_onboarding_client_block_info);
        }
      }

      // The pager expects instantiateItem to add the page itself. The returned view is the page
      // key, which is why isViewFromObject compares by identity and destroyItem can remove it
      // directly.
      collection.addView(view);
      return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView((View) object);
    }

    @Override
    public int getCount() {
      // The count is fixed at two pages, which matches the position-0-or-other branching above and
      // the page-1 check in onDoneClick.
      return 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
      return view == object;
    }
  }
}
