/*
 * Responds to the view-all button's expand state by changing the height constraint on the gold,
 * silver and bronze flexboxes of a ProfileBadgesView. Expanding unpins each flexbox so its height
 * is no longer held to its constraints, and collapsing pins it again. ProfileBadgesView.bindBadges
 * installs this listener and leaves every flexbox pinned, so the collapsed state is the starting
 * one.
 */
package com.velrivo.heysphere.velrivo.profile

import com.google.android.flexbox.FlexboxLayout
import com.velrivo.heysphere.velrivo.Id
import com.velrivo.heysphere.velrivo.views.ViewAllButton

class BadgeExpandListener(
    private val view: com.velrivo.heysphere.velrivo.profile.ProfileBadgesView
) : ViewAllButton.ExpandStateChangeListener {

    override fun onExpandStateChanged(isExpanded: Boolean) {

        if (isExpanded) {
            view.let {
                val gold = it.findCachedView(Id.gold_flexbox) as FlexboxLayout
                it.unpinFlexbox(gold)
                val silver = it.findCachedView(Id.silver_flexbox) as FlexboxLayout
                it.unpinFlexbox(silver)
                val bronze = it.findCachedView(Id.bronze_flexbox) as FlexboxLayout
                it.unpinFlexbox(bronze)
            }
        } else {
            view.let {
                val gold = it.findCachedView(Id.gold_flexbox) as FlexboxLayout
                it.pinFlexbox(gold)
                val silver = it.findCachedView(Id.silver_flexbox) as FlexboxLayout
                it.pinFlexbox(silver)
                val bronze = it.findCachedView(Id.bronze_flexbox) as FlexboxLayout
                it.pinFlexbox(bronze)
            }
        }
    }

}
