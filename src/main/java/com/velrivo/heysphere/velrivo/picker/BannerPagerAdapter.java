/*
 * ViewPager adapter that shows one page per CollectionItem in the given list. Each page inflates a
 * banner layout with an image, a title and a subtitle, and sends taps to a listener. The pager
 * calls instantiateItem to add a page to the container and destroyItem to remove it. The page's
 * View is itself the key object, which isViewFromObject matches by identity. getCount reads the
 * caller's list directly, not a copy.
 */
package com.velrivo.heysphere.velrivo.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.velrivo.heysphere.velrivo.picker.view_models.CollectionItem;
import com.velrivo.heysphere.velrivo.utils.ImageUtils;
import com.squareup.picasso.Picasso;
import com.zwerl.zwerl.R;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {
    private List<CollectionItem> banners;
    private OnBannerClickListener bannerListener;

    public BannerPagerAdapter(List<CollectionItem> banners, OnBannerClickListener listener) {
        this.banners = banners;
        this.bannerListener = listener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because the page is added to the container by hand below.
        View v = LayoutInflater.from(container.getContext()).inflate(R.layout.view_picker_header_banner, container,
                false);

        ImageView ivBanner = (ImageView) v.findViewById(R.id.banner_iv);
        TextView tvTitle = (TextView) v.findViewById(R.id.title_tv);
        TextView tvSubtitle = (TextView) v.findViewById(R.id.subtitle_tv);

        CollectionItem banner = banners.get(position);

        // The full screen width and the banner dimension height, both in pixels, are passed to
        // ImageUtils.buildImageUrl together with the item's image reference.
        int width = container.getContext().getResources().getDisplayMetrics().widthPixels;
        int height = container.getContext().getResources().getDimensionPixelSize(R.dimen.picker_header_banner_h);

        String url = ImageUtils.buildImageUrl(banner.getImageUrl(), width, height);

        // fit waits until the ImageView is measured before loading, and centerCrop fills the view
        // while keeping the image's aspect ratio.
        Picasso.with(container.getContext())
                .load(url)
                .fit()
                .centerCrop()
                .into(ivBanner);

        tvTitle.setText(banner.getTitle());
        tvSubtitle.setText(banner.getGoldTagId());

        // The lambda captures this position's item, so a tap reports the banner this page was
        // built for.
        v.setOnClickListener(view -> bannerListener.onBannerClick(banner));

        // The same View is added and returned because the pager later hands this object back to
        // destroyItem and isViewFromObject.
        container.addView(v);
        return v;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public interface OnBannerClickListener {
        void onBannerClick(CollectionItem collectionItem);

        void onBannerDismissed();
    }
}
