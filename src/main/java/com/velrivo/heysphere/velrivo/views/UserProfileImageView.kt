/*
 * Round profile picture that shows a bot icon, a remote image, or an oval in the user's colour.
 * Attributes are read before inflation because the size attribute picks between the normal layout
 * and the large layout. bindUser hides the image of active users, and bindUserImage hides it when
 * blurred. Both go through renderImage, which sizes and greyscales the remote request and uses the
 * oval as the placeholder and error image.
 */
package com.velrivo.heysphere.velrivo.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velrivo.heysphere.velrivo.Id
import com.velrivo.heysphere.velrivo.StyleableAttrs
import com.velrivo.heysphere.velrivo.data.model.User
import com.velrivo.heysphere.velrivo.utils.CircleTransformation
import com.velrivo.heysphere.velrivo.utils.CloudinaryUrls
import com.squareup.picasso.Picasso
import com.zwerl.zwerl.R

class UserProfileImageView(context: Context?, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
  private var layoutRes: Int = R.layout.view_user_image

  private val defaultImage = ShapeDrawable(OvalShape())

  /**
   * These defaults apply only when the view has no XML attributes; with attributes, a missing
   * width or height becomes 0, which renderImage treats as "use the measured size".
   */
  private var imageWidth: Int = 200
  private var imageHeight: Int = 200

  init {
    readAttributes(attrs)
    inflate(context, layoutRes, this)
  }

  private fun readAttributes(attrs: AttributeSet?) {
    attrs?.let {
      val a: TypedArray = context.theme.obtainStyledAttributes(attrs, StyleableAttrs.UserProfileImageView, 0, 0)

      try {
        imageWidth = a.getDimension(StyleableAttrs.UserProfileImageView_width, 0f).toInt()
        imageHeight = a.getDimension(StyleableAttrs.UserProfileImageView_height, 0f).toInt()
        val size = a.getInt(StyleableAttrs.UserProfileImageView_size, 0)
        // A size value of 1 selects the large layout; any other value keeps the default.
        if (size == 1) layoutRes = R.layout.view_user_image_large
      } finally {
        a.recycle()
      }
    }
  }

  fun bindUser(user: User) {
    if (user.active) {
      renderImage(null, user.color, user.isBot)
    } else {
      renderImage(user.imageId, user.color, user.isBot)
    }
  }

  fun bindUserImage(user: User, blurred: Boolean) {
    if (blurred) {
      renderImage(null, user.color, user.isBot)
    } else {
      renderImage(user.imageId, user.color, user.isBot)
    }
  }

  private fun renderImage(imageURL: String?, color: String?, isBot: Boolean) {
    // When color is null, the oval keeps its previous colour and intrinsic size.
    if (color != null) {
      defaultImage.paint.color = Color.parseColor("#$color")
      defaultImage.intrinsicHeight = imageHeight
      defaultImage.intrinsicWidth = imageWidth
    }
    if (isBot) findViewById<AppCompatImageView>(Id.main_iv).setImageResource(R.drawable.ic_bot_small)
    else if (imageURL != null) {
      var url: String? = null
      // Falls back to the measured size, which is 0 before layout, so the URL stays null and
      // Picasso shows only the oval. Example: a width attribute of 0 on a view laid out at 120x120
      // requests a 120 by 120 greyscale image.
      val w = if (imageWidth == 0) width else imageWidth
      val h = if (imageHeight == 0) height else imageHeight
      if (w != 0 && h != 0) {
        val builder = CloudinaryUrls.Builder()
        builder.setGrayscale()
        builder.setWidth(w)
        builder.setHeight(h)
        url = builder.buildUrl(imageURL)
      }

      Picasso.with(context)
              .load(url)
              .placeholder(defaultImage)
              .error(defaultImage)
              .fit()
              .centerCrop()
              .transform(CircleTransformation())
              .into(findViewById<AppCompatImageView>(Id.main_iv))
    } else {
      findViewById<AppCompatImageView>(Id.main_iv).setImageDrawable(defaultImage)
    }
  }

}
