/*
 * Horizontal bar with one equal-width cell per reputation level, each labelled with its level
 * number. init builds the cells in ascending level order. Setting reputation walks the levels in
 * that same order and recolours each cell by whether the value reaches that level's minimum. The
 * bar must therefore be built with its levels before reputation is set.
 */
package com.velrivo.heysphere.velrivo.views

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiReputationLevel
import com.velrivo.heysphere.velrivo.utils.LevelColors
import com.zwerl.zwerl.R

class ReputationBarView(context: Context, val reputationLevels: List<ApiReputationLevel>) : LinearLayout(context) {
  var reputation: Int = 0
    set(value) {
      field = value
      // Both comparators order by level, so index i here matches the cell built at index i.
      // Example: minimums 0, 100 and 500 with reputation 150 fill the first two cells in their
      // level colours with white text, and the third in a fixed light colour with black text.
      reputationLevels.sortedWith(ReputationLevelOrderComparator()).forEachIndexed { index, level ->
        val levelView = getChildAt(index)
        if (value >= level.minReputation) {
          levelView.background.setColorFilter(LevelColors.getLevelColor(level.level),PorterDuff.Mode.SRC_ATOP)
          val tv = (levelView as FrameLayout).getChildAt(0) as TextView
          tv.setTextColor(-0x1)
        } else {
          levelView.background.setColorFilter(Color.parseColor("#f6f7f9"),PorterDuff.Mode.SRC_ATOP)
          val tv = (levelView as FrameLayout).getChildAt(0) as TextView
          tv.setTextColor(-0x1000000)
        }
      }
    }

  init {
    orientation = HORIZONTAL
    reputationLevels.sortedWith(ReputationLevelComparator()).forEachIndexed { index, level ->
      val levelView = FrameLayout(context)
      val lp = LayoutParams(0, LayoutParams.MATCH_PARENT)
      lp.weight = 1.0f
      lp.marginEnd = 4
      levelView.layoutParams = lp
      val repTv = TextView(context)
      val repLp = FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
      repLp.gravity = Gravity.END or Gravity.CENTER_VERTICAL
      repLp.marginEnd = 15
      repTv.layoutParams = repLp
      repTv.text = level.level.toString()
      repTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
      levelView.addView(repTv)
      // The first and last cells get their end-cap drawables; with a single level, only the first
      // applies.
      when (index) {
        0 -> levelView.setBackgroundResource(R.drawable.reputation_level_first)
        reputationLevels.size - 1 -> levelView.setBackgroundResource(R.drawable.reputation_level_last)
        else -> levelView.background = ShapeDrawable(RectShape())
      }
      addView(levelView)
    }
  }
}
