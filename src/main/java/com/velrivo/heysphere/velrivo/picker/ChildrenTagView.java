/*
 * Custom FrameLayout row for a child tag. bind tints an oval background with the tag colour, loads
 * the tag image and shows the name. It also shows an action label chosen by the tag's rank and an
 * optional path line, and forwards clicks to a listener. onFinishInflate fills the view fields
 * through ButterKnife and reads the image size, so bind works only after the layout has been
 * inflated.
 */
package com.velrivo.heysphere.velrivo.picker;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrivo.heysphere.velrivo.picker.view_models.TagItem;
import com.velrivo.heysphere.velrivo.utils.ImageUtils;
import com.squareup.picasso.Picasso;
import com.zwerl.zwerl.R;

public class ChildrenTagView extends FrameLayout {

    /**
     * ChildrenTagView_ViewBinding assigns these fields during ButterKnife.bind; they are
     * package-private so that the binding class can write them.
     */
    View tagBackgroundView;
    ImageView tagIv;
    TextView nameTv;
    TextView actionTv;
    TextView pathTv;
    ImageView chevronIv;

    /**
     * Pixel size of the square tag image, read in onFinishInflate; it is zero until then.
     */
    private int imageSize;

    public ChildrenTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(TagItem child, OnItemClickListener listener) {
        ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
        // SRC_ATOP tints only the oval's opaque pixels with the tag colour, so the area outside
        // the oval stays transparent.
        shapeDrawable.setColorFilter(child.getColor(), PorterDuff.Mode.SRC_ATOP);
        shapeDrawable.getPaint().setAntiAlias(true);

        tagBackgroundView.setBackground(shapeDrawable);
        // The image is requested at imageSize by imageSize pixels, and centerInside keeps the
        // whole image visible inside tagIv.
        String url = ImageUtils.buildImageUrl(child.getImageId(), imageSize, imageSize);
        Picasso.with(getContext())
                .load(url)
                .fit()
                .centerInside()
                .into(tagIv);
        nameTv.setText(child.getName());

        // Ranks are compared by reference with ==, so a branch matches only when getRank returns
        // the same instance that the Rank factory method returns. If no branch matches, actionTv
        // and chevronIv keep whatever an earlier bind set on this view.
        if (child.getRank() == TagItem.Rank.more()){
            // The more label is formatted with the tag's sort order as its argument.
            actionTv.setText(getContext().getString(R.string.picker_child_topics_more, child.getSortOrder()));
            actionTv.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.blue));
            chevronIv.setVisibility(VISIBLE);
        } else if (child.getRank() == TagItem.Rank.chat()) {
            actionTv.setText(R.string.picker_action_chat);
            actionTv.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.blue));
            chevronIv.setVisibility(VISIBLE);
        } else if (child.getRank() == TagItem.Rank.request()) {
            actionTv.setText(R.string.favourite_experts_action_request);
            actionTv.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.blue));
            chevronIv.setVisibility(VISIBLE);
        } else if (child.getRank() == TagItem.Rank.requested()) {
            actionTv.setText(R.string.favourite_requested);
            // Requested is the only rank drawn in grey and the only one that hides the chevron.
            actionTv.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.grey_1));
            chevronIv.setVisibility(GONE);
        }

        // A null or empty selected id hides the path line; any other value is shown as its text.
        if (child.getSelectedId() != null && !child.getSelectedId().isEmpty()) {
            pathTv.setVisibility(VISIBLE);
            pathTv.setText(child.getSelectedId());
        } else {
            pathTv.setVisibility(GONE);
        }

        // Each bind replaces the previous click listener, so a reused view reports the tag it was
        // bound to last.
        setOnClickListener(view -> listener.onItemClick(child));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);

        imageSize = getResources().getDimensionPixelSize(R.dimen.picker_children_tag_image_w_h);
    }

    public interface OnItemClickListener {
        void onItemClick(TagItem item);
    }
}
