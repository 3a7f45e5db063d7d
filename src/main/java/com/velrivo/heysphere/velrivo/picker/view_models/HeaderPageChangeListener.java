/*
 * Keeps a CollectionGroup in step with the banner ViewPager: on each page selection it writes the
 * new index into the group and then calls the banner listener's onBannerDismissed, while the
 * scroll progress and scroll state callbacks do nothing.
 */
package com.velrivo.heysphere.velrivo.picker.view_models;

import androidx.viewpager.widget.ViewPager;

import com.velrivo.heysphere.velrivo.picker.BannerPagerAdapter;

class HeaderPageChangeListener implements ViewPager.OnPageChangeListener {
    final PickerHeaderView header;
    final CollectionGroup group;
    final BannerPagerAdapter.OnBannerClickListener listener;

    HeaderPageChangeListener(PickerHeaderView header, CollectionGroup group,
                             BannerPagerAdapter.OnBannerClickListener listener) {
        this.header = header;
        this.group = group;
        this.listener = listener;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
        // Stored so that PickerHeaderView.bind can reopen this same page when the header is bound
        // again.
        group.setSelectedIndex(i);
        listener.onBannerDismissed();
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
