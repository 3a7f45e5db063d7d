/*
 * Row of overlapping round user avatars that shows at most five pictures and counts the rest.
 * addUser keys every user by agentId and builds a picture for each of the first five. After that
 * it records the extra ids and writes a +N label over the last picture. setUsers just feeds a list
 * through addUser. removeUser puts the given user's picture at the front, dropping the fifth
 * picture when the row is full. addUserView does the building and image loading that both paths
 * share.
 */
package com.velrivo.heysphere.velrivo.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.velrivo.heysphere.velrivo.data.model.User
import com.velrivo.heysphere.velrivo.utils.ImageUtils
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation
import com.zwerl.zwerl.R

class UserPicsRowView(context: Context?, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet) {
  /**
   * Users that have a picture in the row, keyed by agentId; its size decides whether a new user
   * gets a picture.
   */
  var imagesMap = HashMap<String, FrameLayout>()
  /**
   * Distinct users added through addUser, pictured or not; the overflow label shows count minus
   * five.
   */
  var count = 0
  private val overflowIds = HashSet<String>()
  var overFlowTextSize = 14f
  var overflowTv: TextView? = null
  var imageSize: Int
  var sizeBig: Int
  var sizeSmall: Int

  // this number represents the negative margin between every user image
  private val userImagesSpacing = -13

  init {
    orientation = HORIZONTAL
    sizeBig = this.context?.resources?.getDimensionPixelSize(R.dimen.user_picture_big)!!
    sizeSmall = this.context.resources?.getDimensionPixelSize(R.dimen.user_picture_small)!!
    imageSize = sizeBig
  }

  fun addUser(user: User) {
    if (imagesMap.containsKey(user.agentId)) return
    if (imagesMap.size < 5) {
      addUserView(user, imagesMap.size)
      count++
    } else {
      // A repeated overflow id is ignored, so count is not raised twice. Example: seven distinct
      // users give count 7 and the label +2.
      if (!overflowIds.add(user.agentId)) return
      count++

      // UPDATE OVERFLOW NUMBER
      val imageContainer = getChildAt(childCount -1) as FrameLayout
      if (overflowTv == null) {
        val tv = TextView(context)
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, overFlowTextSize)
        tv.setTextColor(0xFFFFFFFF.toInt())
        val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.gravity = Gravity.CENTER
        tv.layoutParams = lp
        imageContainer.addView(tv)
        overflowTv = tv
      }
      overflowTv!!.text = "+${count - 5}"
    }
  }

  fun removeUser(user: User) {
    if (imagesMap.containsKey(user.agentId)) {
      removeView(imagesMap[user.agentId])
    }
    // IF LIST SIZE IS 5 REMOVE LAST ITEM
    if (childCount == 5) {
      val lastChild = getChildAt(4)
      removeView(lastChild)
    }
    addUserView(user, 0)
  }

  fun setUsers(newList: List<User>) {
    for (user in newList) {
      addUser(user)
    }
  }

  private fun addUserView(user: User, index: Int) {
    // Every picture after the first gets a negative start margin, so it overlaps its left
    // neighbour by 13 pixels.
    val marginStart = if (index == 0) 0 else userImagesSpacing
    // FRAME LAYOUT OF IMAGE CONTAINER
    val imageContainer = FrameLayout(context)
    val lp = LayoutParams(imageSize, imageSize)
    lp.leftMargin = marginStart
    // IMAGE VIEW
    val iv = ImageView(context)
    iv.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    imageContainer.layoutParams = lp
    imageContainer.addView(iv)

    // LOAD IMAGE WITH PICASSO
    var imageSource: String? = null
    // Only inactive users with an image get a URL; otherwise the load source stays null and the
    // coloured oval placeholder is shown.
    if (user.imageId != null && !user.active) {
      imageSource = ImageUtils.resizeUrl(user.imageId, imageSize, imageSize)
    }

    // default drawable: an oval filled with the user's color
    val defaultDrawable = ShapeDrawable(OvalShape())
    defaultDrawable.intrinsicHeight = imageSize
    defaultDrawable.intrinsicWidth = imageSize
    val color = user.color
    if (color != null) {
      defaultDrawable.paint.color = Color.parseColor("#$color")
    }
    val circleBuilder = com.makeramen.roundedimageview.RoundedTransformationBuilder()
    circleBuilder.borderColor(Color.WHITE)
    circleBuilder.borderWidthDp(2.0f)
    circleBuilder.oval(true)
    val circleTransformation: Transformation = circleBuilder.build()

    Picasso.with(context)
            .load(imageSource)
            .placeholder(defaultDrawable)
            .error(defaultDrawable)
            .fit()
            .centerCrop()
            .transform(circleTransformation)
            .into(iv)

    imagesMap[user.agentId] = imageContainer
    addView(imageContainer, index)
  }
}
