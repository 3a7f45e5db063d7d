/*
 * Custom FrameLayout holding a banner ViewPager and its circle indicator. onFinishInflate has
 * ButterKnife fill both view fields. bind then attaches a BannerPagerAdapter for a
 * CollectionGroup, reopens the group's selected page and registers a HeaderPageChangeListener to
 * record later selections, so bind needs inflation to have finished first.
 */
package com.velrivo.heysphere.velrivo.picker.view_models;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.velrivo.heysphere.velrivo.picker.BannerPagerAdapter;
import com.zwerl.zwerl.R;

import me.relex.circleindicator.CircleIndicator;

public class PickerHeaderView extends FrameLayout {

    private int bannerHeight;
    ViewPager viewPager;
    CircleIndicator vpIndicator;
    private int screenWidth;

    public PickerHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        // Screen width in pixels and the banner height from the picker_header_banner_h dimension,
        // both read once per inflation.
        screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        bannerHeight = getContext().getResources().getDimensionPixelSize(R.dimen.picker_header_banner_h);
    }

    public void bind(CollectionGroup group, BannerPagerAdapter.OnBannerClickListener listener) {
        BannerPagerAdapter adapter = new BannerPagerAdapter(group.getItems(), listener);
        viewPager.setAdapter(adapter);
        vpIndicator.setViewPager(viewPager);
        // The listener is only added after this call, so reopening the saved page reports no
        // selection and dismisses no banner.
        viewPager.setCurrentItem(group.getSelectedIndex());
        viewPager.addOnPageChangeListener(new HeaderPageChangeListener(this, group, listener));

    }
}
