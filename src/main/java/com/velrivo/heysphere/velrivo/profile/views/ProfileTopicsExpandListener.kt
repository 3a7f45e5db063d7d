/*
 * Forwards the expand state of a ViewAllButton to the ProfileTopicsView, handing it the flexbox
 * with id topics_flexbox to unconstrain when expanded and to constrain when collapsed.
 */
package com.velrivo.heysphere.velrivo.profile.views

import com.google.android.flexbox.FlexboxLayout
import com.velrivo.heysphere.velrivo.Id
import com.velrivo.heysphere.velrivo.views.ViewAllButton

class ProfileTopicsExpandListener(private val topicsView: ProfileTopicsView) :
        ViewAllButton.ExpandStateChangeListener {

    override fun onExpandStateChanged(expanded: Boolean) {
        if (expanded) {
            // The flexbox is looked up again on each state change rather than cached.
            topicsView.unconstrainFlexbox(topicsView.findViewById<FlexboxLayout>(Id.topics_flexbox))
        }
        else {
            topicsView.constrainFlexbox(topicsView.findViewById<FlexboxLayout>(Id.topics_flexbox))
        }
    }
}
