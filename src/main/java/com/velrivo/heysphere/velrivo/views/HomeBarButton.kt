/*
 * Builds in code a vertical, centred tab of an icon over a small label, lets callers set both by a
 * type number, and switches both to the selected or unselected colour together.
 */
package com.velrivo.heysphere.velrivo.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zwerl.zwerl.R

/**
 * A tab of the home bar: icon over label. The type picks both (1 answers, 2 favourites, 3 new,
 * 5 profile); select/deselect colour it.
 */
class HomeBarButton(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val icon = ImageView(context)
    private val label = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // The icon is square, both sides taken from the same dimension.
        addView(icon, LayoutParams(resources.getDimensionPixelSize(R.dimen.home_bar_icon_size), resources.getDimensionPixelSize(R.dimen.home_bar_icon_size)))
        label.textSize = 11f
        addView(label, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // A new button starts in the unselected colour.
        deselect()
    }

    fun setType(type: Int) {
        // Any other number, such as 4, leaves the current icon and label as they are.
        when (type) {
            1 -> set(R.drawable.ic_home_bar_answers, R.string.home_bar_answers)
            2 -> set(R.drawable.ic_home_bar_favourites, R.string.home_bar_favourites)
            3 -> set(R.drawable.ic_home_bar_new, R.string.home_bar_new)
            5 -> set(R.drawable.ic_home_bar_profile, R.string.home_bar_profile)
        }
    }

    private fun set(iconId: Int, labelId: Int) {
        icon.setImageResource(iconId)
        label.setText(labelId)
    }

    fun select() = tint(true)

    fun deselect() = tint(false)

    private fun tint(selected: Boolean) {
        // Also sets the view's own selected state, which state-dependent drawables can read.
        isSelected = selected
        val color = ContextCompat.getColor(context, if (selected) R.color.home_bar_selected else R.color.home_bar_unselected)
        icon.setColorFilter(color)
        label.setTextColor(color)
    }
}
