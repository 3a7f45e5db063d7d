/*
 * Fills a compact user profile: the avatar, the name, the location (or a placeholder) and, when
 * presence data exists, a BadgeSummaryView with reputation and medal counts. Child views come from
 * a per-view cache, so each one is looked up with findViewById only once it has been found.
 */
package com.velrivo.heysphere.velrivo.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velrivo.heysphere.velrivo.Id
import com.velrivo.heysphere.velrivo.data.model.User
import com.zwerl.zwerl.R

class UserMiniProfileView(context: Context, attrs: AttributeSet): ConstraintLayout(context, attrs) {

    init {
        View.inflate(context, R.layout.view_user_mini_profile, this)
    }

    fun setProfile(user: User) {
        (findCachedView(Id.userProfileImageView) as UserProfileImageView).bindUser(user)
        // A null location shows the placeholder string, so the last user's location cannot linger
        // when the view is reused.
        if(user.location != null) {
            (findCachedView(Id.location_tv) as TextView).text = user.location
        } else {
            (findCachedView(Id.location_tv) as TextView).setText(R.string.profile_location_not_set)
        }
        (findCachedView(Id.name_tv) as TextView).text = user.fullName
        val presence = user.presence

        // Without presence the badge summary is hidden rather than cleared. Its old counts stay
        // but are not visible.
        if(presence != null) {
            (findCachedView(Id.badge_summary_view) as BadgeSummaryView).bindCounts(presence.reputation,
                presence.goldCount,
                presence.silverCount,
                presence.bronzeCount)
            (findCachedView(Id.badge_summary_view) as BadgeSummaryView).visibility = View.VISIBLE
        } else {
            (findCachedView(Id.badge_summary_view) as BadgeSummaryView).visibility = View.GONE
        }
    }

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * A null lookup is not stored, so a missing id is searched again on each call.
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
