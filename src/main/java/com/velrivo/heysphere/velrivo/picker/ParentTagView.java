/*
 * Custom FrameLayout row for a picker header item. bind picks the content by the item's numeric
 * type, and every tap is sent to the listener's showBottomSheet. Type 1 draws a tinted oval and
 * loads a remote image. Types 2, 3, 4, 6 and 7 clear the background and show a fixed drawable. Any
 * other type leaves the views as they were. ButterKnife fills the fields and imageSize is read in
 * onFinishInflate, so bind must come after inflation.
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

import com.velrivo.heysphere.velrivo.picker.view_models.PickerHeaderItem;
import com.velrivo.heysphere.velrivo.utils.ImageUtils;
import com.squareup.picasso.Picasso;
import com.zwerl.zwerl.R;

public class ParentTagView extends FrameLayout {

    View tagBackgroundView;
    ImageView tagIv;
    TextView tagNameTv;
    TextView tagInfoTv;

    /**
     * Square image size in pixels from picker_parent_tag_image_w_h, set in onFinishInflate.
     */
    private int imageSize;

    public ParentTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(PickerHeaderItem tag, OnItemClickListener listener) {
        // Type 1 is the only type with a coloured oval and a loaded image. Its image reference
        // comes from getSubtitle, and centerCrop fills the square.
        if (tag.getType() == 1) {
            ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
            shapeDrawable.setColorFilter(tag.getColor(), PorterDuff.Mode.SRC_ATOP);
            shapeDrawable.getPaint().setAntiAlias(true);

            tagBackgroundView.setBackground(shapeDrawable);
            String url = ImageUtils.buildImageUrl(tag.getSubtitle(), imageSize, imageSize);
            Picasso.with(getContext())
                    .load(url)
                    .fit()
                    .centerCrop()
                    .into(tagIv);
            tagNameTv.setText(tag.getTitle());
            tagInfoTv.setText(tag.getInfo());
        } else if (tag.getType() == 2) {
            tagNameTv.setText(tag.getTitle());
            tagInfoTv.setText(tag.getInfo());
            // Setting the background to null removes any oval left by an earlier type-1 bind on
            // the same view.
            tagBackgroundView.setBackground(null);
            tagIv.setImageResource(R.drawable.ic_ask_anything);
        } else if (tag.getType() == 3) {
            tagNameTv.setText(tag.getTitle());
            tagInfoTv.setText(tag.getInfo());
            tagBackgroundView.setBackground(null);
            tagIv.setImageResource(R.drawable.ic_customer_service);
        } else if (tag.getType() == 4) {
            tagNameTv.setText(tag.getTitle());
            tagInfoTv.setText(tag.getInfo());
            tagBackgroundView.setBackground(null);
            tagIv.setImageResource(R.drawable.ic_rating_favourite);
        } else if (tag.getType() == 6) {
            tagNameTv.setText(tag.getTitle());
            tagInfoTv.setText(tag.getInfo());
            tagBackgroundView.setBackground(null);
            tagIv.setImageResource(R.drawable.ic_picker_chat_suggestions);
        } else if (tag.getType() == 7) {
            tagNameTv.setText(tag.getTitle());
            tagInfoTv.setText(tag.getInfo());
            tagBackgroundView.setBackground(null);
            tagIv.setImageResource(R.drawable.ic_picker_feeling_lucky);
        }
        // The listener is set for every type, including types that match no branch, so any tap
        // calls showBottomSheet with this item.
        setOnClickListener(view -> listener.showBottomSheet(tag));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);

        imageSize = getResources().getDimensionPixelSize(R.dimen.picker_parent_tag_image_w_h);
    }

    public interface OnItemClickListener {
        void showBottomSheet(PickerHeaderItem item);
    }
}
