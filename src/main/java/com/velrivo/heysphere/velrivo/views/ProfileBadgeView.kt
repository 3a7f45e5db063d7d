/*
 * Shows one badge in a profile list as an inflated row, styled by whether the user holds it.
 * bindBadge maps the badge value to a tier for the icon and switches the icon, background, name
 * colour and count visibility between an earned look and an unearned look. The badge name is
 * written in both cases.
 */
package com.velrivo.heysphere.velrivo.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.velrivo.heysphere.velrivo.Id
import com.velrivo.heysphere.velrivo.data.local.dao.BadgeEntity
import com.velrivo.heysphere.velrivo.data.model.BadgeTier
import com.zwerl.zwerl.R

class ProfileBadgeView(context: Context?) : LinearLayout(context) {

  init {
    inflate(this.context, R.layout.view_profile_badge_item, this)
  }

  @SuppressLint("SetTextI18n")
  fun bindBadge(badge: BadgeEntity, count: Int) {
    // The tier only affects the icon, and only when count is positive. Example: a gold badge with
    // count 3 shows the gold mini icon, the enabled background, a white name and the text (3).
    val tier = BadgeTier.fromValue(badge.value)
    if (count > 0) {
      when (tier) {
        is BadgeTier.Gold -> findViewById<ImageView>(Id.badge_iv).setImageResource(R.drawable.ic_gold_mini)

        is BadgeTier.Silver -> findViewById<ImageView>(Id.badge_iv).setImageResource(R.drawable.ic_silver_mini)

        is BadgeTier.Bronze -> findViewById<ImageView>(Id.badge_iv).setImageResource(R.drawable.ic_bronze_mini)
      }
      this.setBackgroundResource(R.drawable.profile_badge_background_enabled)
      findViewById<TextView>(Id.badge_name_tv).setTextColor(Color.WHITE)
      findViewById<TextView>(Id.badge_count_tv).visibility = View.VISIBLE
      findViewById<TextView>(Id.badge_count_tv).text = "($count)"
    } else {
      findViewById<ImageView>(Id.badge_iv).setImageResource(R.drawable.ic_badge_void)
      this.setBackgroundResource(R.drawable.profile_badge_background_disabled)
      findViewById<TextView>(Id.badge_name_tv).setTextColor(ContextCompat.getColor(context, R.color.grey_1))
      findViewById<TextView>(Id.badge_count_tv).visibility = View.GONE
    }
    findViewById<TextView>(Id.badge_name_tv).text = badge.name
  }
}
