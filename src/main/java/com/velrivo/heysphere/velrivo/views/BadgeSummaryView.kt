/*
 * Displays a reputation figure and gold, silver and bronze counts in one of two layouts, chosen
 * once from a styled attribute when the view is built. applyAttributes inflates the chosen layout
 * into this view. bindCounts then fills it through findCachedView, so it only works after
 * inflation.
 */
package com.velrivo.heysphere.velrivo.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.velrivo.heysphere.velrivo.Id
import com.velrivo.heysphere.velrivo.StyleableAttrs
import com.velrivo.heysphere.velrivo.utils.NumberFormatter
import com.zwerl.zwerl.R

class BadgeSummaryView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    init {
        applyAttributes(attrs)
    }

    fun bindCounts(reputation: Int,
                    gold: Int,
                    silver: Int,
                    bronze: Int) {

        (findCachedView(Id.reputation_tv) as TextView).text = NumberFormatter.formatCount(reputation)
        (findCachedView(Id.gold_count_tv) as TextView).text = gold.toString()
        (findCachedView(Id.silver_count_tv) as TextView).text = silver.toString()
        (findCachedView(Id.bronze_count_tv) as TextView).text = bronze.toString()
    }

    /**
     * Each call inflates another copy of a layout into this view, so it is meant to run once, from
     * init.
     */
    fun applyAttributes(attrs: AttributeSet?) {
        if(attrs != null) {

            context.theme.obtainStyledAttributes(
                attrs,
                StyleableAttrs.BadgeSummaryView,
                0,
                0
            ).apply {
                // style 1 is the full profile layout, anything else the mini one
                if (getInt(0, 0) == 1) {
                    View.inflate(context, R.layout.view_profile_badge_summary, this@BadgeSummaryView)
                } else {
                    View.inflate(context, R.layout.view_mini_profile_badge_summary, this@BadgeSummaryView)
                }
                // The TypedArray must be recycled once its values are read.
                recycle()
            }
        }
    }

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * A lookup made before inflation returns null without caching it, so it is retried after
     * inflation.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }
}
