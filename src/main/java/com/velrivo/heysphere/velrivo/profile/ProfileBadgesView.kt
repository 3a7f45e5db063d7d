/*
 * Custom ConstraintLayout that renders a BadgeSet as three tiers of badge views, gold, silver and
 * bronze, each in its own flexbox. bindBadges fills the tier titles and a grand total, sorts each
 * tier by count, adds a ProfileBadgeView per badge, and finally pins all three flexboxes. The
 * BadgeExpandListener it installs then switches them with unpinFlexbox and pinFlexbox. Every child
 * lookup goes through findCachedView, which keeps the result of findViewById per id.
 */
package com.velrivo.heysphere.velrivo.profile

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayout
import com.velrivo.heysphere.velrivo.Id
import com.velrivo.heysphere.velrivo.views.ProfileBadgeView
import com.velrivo.heysphere.velrivo.views.ViewAllButton
import com.zwerl.zwerl.R

class ProfileBadgesView(
    context: Context?,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Lazily created map from view id to the view found for it, filled by findCachedView.
     */
    private var viewCache: HashMap<Int, View?>? = null
    @SuppressLint("SetTextI18n")
    fun  bindBadges(viewModel: BadgeSet) {
        // Binding runs only once per view: if any tier already holds badge views the call returns
        // at once, so a second call, even with a different BadgeSet, changes nothing.
        if ((findCachedView(Id.gold_flexbox) as FlexboxLayout).childCount > 0) {
            return
        }
        if ((findCachedView(Id.silver_flexbox) as FlexboxLayout).childCount > 0) {
            return
        }
        if ((findCachedView(Id.bronze_flexbox) as FlexboxLayout).childCount > 0) {
            return
        }
        // The grand total sums counts across all three tiers, e.g. gold 2, silver 3 and bronze 5
        // give "(10)" in the count label.
        var total = 0
        for ((_, count) in viewModel.bronzeBadges) {
            total+=count
        }
        for ((_, count) in viewModel.silverBadges) {
            total+=count
        }
        for ((_, count) in viewModel.goldBadges) {
            total+=count
        }
        (findCachedView(Id.badge_count_tv) as TextView).text = "($total)"

        (findCachedView(Id.view_all_button) as ViewAllButton).expandStateChangeListener = BadgeExpandListener(this)

        // Gold badges

        (findCachedView(Id.gold_flexbox) as FlexboxLayout).flexDirection = FlexDirection.ROW

        // Sorted copy, highest count first; the sum of this tier alone feeds the gold title
        // string.
        var adjustedGold = viewModel.goldBadges.sortedWith(GoldBadgeComparator())

        var goldCount = 0
        for ((_, badgeCount) in adjustedGold) {
            goldCount += badgeCount
        }
        (findCachedView(Id.gold_title_tv) as TextView)
            .text = context.getString(R.string.profile_badge_gold_count, goldCount)
        // One ProfileBadgeView per pair, added in sorted order, so the row-direction flexbox
        // starts with the most-earned badge.
        for ((badge, count) in adjustedGold) {
            val badgeView = ProfileBadgeView(context)
            badgeView.bindBadge(badge, count)
            (findCachedView(Id.gold_flexbox) as FlexboxLayout).addView(badgeView)
        }

        (findCachedView(Id.silver_flexbox) as FlexboxLayout).flexDirection = FlexDirection.ROW

        val adjustedSilver = viewModel.silverBadges.sortedWith(SilverBadgeComparator())

        var silverCount = 0
        for ((_, badgeCount) in adjustedSilver) {
            silverCount += badgeCount
        }
        (findCachedView(Id.silver_title_tv) as TextView)
            .text = context.getString(R.string.profile_badge_silver_count, silverCount)
        for ((badge, count) in adjustedSilver) {
            val badgeView = ProfileBadgeView(context)
            badgeView.bindBadge (
                badge,
                count
            )
            (findCachedView(Id.silver_flexbox) as FlexboxLayout).addView(badgeView)
        }

        (findCachedView(Id.bronze_flexbox) as FlexboxLayout).flexDirection = FlexDirection.ROW

        val adjustedBronze = viewModel.bronzeBadges.sortedWith(BronzeBadgeComparator())

        var bronzeCount = 0
        for ((_, badgeCount) in adjustedBronze) {
            bronzeCount += badgeCount
        }
        (findCachedView(Id.bronze_title_tv) as TextView)
            .text = context.getString(R.string.profile_badge_bronze_count, bronzeCount)

        for ((badge, count) in adjustedBronze) {
            val badgeView = ProfileBadgeView(context)
            badgeView.bindBadge(badge, count)
            (findCachedView(Id.bronze_flexbox) as FlexboxLayout).addView(badgeView)
        }
        (findCachedView(Id.how_it_works_tv) as TextView).setOnClickListener {

        }
        (findCachedView(Id.gold_flexbox) as FlexboxLayout).let { pinFlexbox(it) }
        (findCachedView(Id.silver_flexbox) as FlexboxLayout).let { pinFlexbox(it) }
        (findCachedView(Id.bronze_flexbox) as FlexboxLayout).let { pinFlexbox(it) }

    }
    /**
     * Drops the height constraint so the flexbox's height is no longer limited by its constraints;
     * the flexbox must be a direct child of a ConstraintLayout, or the cast throws.
     */
    fun unpinFlexbox(flexbox: FlexboxLayout) {
        val bias = (flexbox.layoutParams as ConstraintLayout.LayoutParams)
        bias.constrainedHeight = false
        // Reassigning the params makes the layout apply the changed flag.
        flexbox.layoutParams = bias

    }
    /**
     * Holds the flexbox height to its constraints; bindBadges ends with all three flexboxes in
     * this state.
     */
    fun pinFlexbox(flexbox: FlexboxLayout) {
        val bias = (flexbox.layoutParams as ConstraintLayout.LayoutParams)
        bias.constrainedHeight = true
        flexbox.layoutParams = bias

    }
    /**
     * Looks up a child by id and reuses the earlier result, running findViewById only on the first
     * call for an id. A null result is stored too but still counts as a miss, so the next call
     * searches again.
     */
    fun findCachedView(i: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var v = viewCache!![i]
        if (v == null) {
            v = this.findViewById(i)
            viewCache!![i] = v
        }
        return v
    }

}
