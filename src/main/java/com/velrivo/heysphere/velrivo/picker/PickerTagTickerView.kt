/*
 * Row view for one selectable tag. bind paints a tinted oval behind the tag image and loads the
 * image with Picasso at a fixed pixel size. It also fills the name and the optional path line, and
 * copies isExpanded into the checkbox. Checkbox clicks go to a TagCheckClickListener built from
 * the given OnTagCheckListener and the bound model. The image size is read in onFinishInflate, so
 * bind relies on the view having been inflated from a layout first.
 */
package com.velrivo.heysphere.velrivo.picker

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.velrivo.heysphere.velrivo.Id
import com.velrivo.heysphere.velrivo.picker.view_models.SelectableTag
import com.velrivo.heysphere.velrivo.utils.ImageUtils
import com.squareup.picasso.Picasso
import com.zwerl.zwerl.R

class PickerTagTickerView @JvmOverloads constructor(
    context: Context?,
    attributeSet: AttributeSet
) :
    FrameLayout(context, attributeSet) {
    /**
     * This stays 0 until onFinishInflate reads the dimension, so a bind before then passes 0 for
     * both image dimensions.
     */
    private var tagImageSize: Int = 0

    override fun onFinishInflate() {
        super.onFinishInflate()
        tagImageSize = resources
            .getDimensionPixelSize(R.dimen.picker_children_tag_image_w_h)
    }

    fun bind(viewModel: SelectableTag, onTagCheckListener: OnTagCheckListener) {
        val shapeDrawable = ShapeDrawable(OvalShape())
        shapeDrawable.setColorFilter(viewModel.sortOrder, PorterDuff.Mode.SRC_ATOP)
        shapeDrawable.paint.isAntiAlias = true
        findViewById<FrameLayout>(Id.tag_background_view).background = shapeDrawable
        val checkbox = findViewById<CheckBox>(R.id.checkbox)
        // fit() waits until the ImageView has been measured, and centerInside scales the image to
        // fit inside it while keeping its aspect ratio.
        Picasso.with(context)
            .load(
                ImageUtils.buildImageUrl(
                    viewModel.imageId,
                    tagImageSize,
                    tagImageSize
                )
            )
            .fit()
            .centerInside()
            .into(findViewById<ImageView>(Id.tag_iv))
        findViewById<TextView>(Id.name_tv).text = viewModel.name
        checkbox.isChecked = viewModel.isExpanded
        // A null extra hides the path line with GONE so it takes no space; otherwise the line
        // shows the extra text.
        if (viewModel.extra != null) {
            findViewById<TextView>(Id.path_tv).text = viewModel.extra
            findViewById<TextView>(Id.path_tv).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(Id.path_tv).visibility = View.GONE
        }
        checkbox.setOnClickListener(TagCheckClickListener(onTagCheckListener, viewModel))
    }

    interface OnTagCheckListener {
        fun onChildTagClicked(viewModel: SelectableTag)
    }
}
