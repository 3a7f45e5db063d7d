/*
 * Fills a profile header from a UserProfileItem: avatar, name, location, favourite count,
 * occupation, badge counts and bio, with not-set strings standing in for null text. Each bind call
 * sets every text field, so no text from an earlier item survives there. It then wires the
 * favourite area, whose visibility and styling come from the item's highlighted and selected
 * flags. Clicks on that area reach the caller's ProfileHeaderClickListener through
 * ProfileHeaderClickAdapter.
 */
package com.velrivo.heysphere.velrivo.profile.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import butterknife.ButterKnife
import com.velrivo.heysphere.velrivo.profile.items.UserProfileItem
import com.zwerl.zwerl.R
import kotlinx.android.synthetic.main.view_profile_header.view.*

class ProfileHeaderView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    private var profileImageSize = 0

    // The profile image size is read in pixels once the layout is inflated.
    override fun onFinishInflate() {
        super.onFinishInflate()
        ButterKnife.bind(this)
        profileImageSize = resources.getDimensionPixelSize(R.dimen.profile_image_size)
    }

    fun bind(viewModel: UserProfileItem, profileHeaderClickListener: ProfileHeaderClickListener) {
        val user = viewModel.user

        profile_iv.bindUser(user)

        val name = user.fullName
        name_tv.text = name

        val location = viewModel.user.location
        // Only null falls back to the not-set string; an empty location is shown as empty.
        if (location != null) {
            location_tv.text = location
        } else {
            location_tv.text = context.getString(R.string.profile_location_not_set)
        }

        val favouritesCount = user.favouritedCount
        favorite_count_tv.text = context.getString(R.string.profile_favourites_count, favouritesCount)

        val occupation = viewModel.user.occupation
        if (occupation != null) {
            occupation_tv.text = occupation
        } else {
            occupation_tv.setText(R.string.profile_occupation_not_set)
        }

        val presence = viewModel.user.presence
        // A null presence leaves the badge summary untouched, so it keeps the counts from any
        // earlier bind.
        presence?.let { badge_summary_view.bindCounts(it.reputation, it.goldCount, it.silverCount, it.bronzeCount) }

        val bio = user.bio ?: context.getString(R.string.profile_bio_not_set)
        if (viewModel.compact) {
            bio_tv.text = bio
        } else {
            bio_tv.text = bio
        }

        // Each bind sets a new adapter, replacing the previous one, so clicks reach only the
        // latest listener.
        favourite_layout.setOnClickListener(ProfileHeaderClickAdapter(profileHeaderClickListener))

        if (!viewModel.highlighted) {
            favourite_layout.visibility = View.VISIBLE

            if (viewModel.selected) {
                favourite_iv.setImageResource(R.drawable.ic_profile_favourite_selected)
                favourite_layout.isSelected = true
                favourite_tv.setTextColor(-0x1)
            } else {
                favourite_iv.setImageResource(R.drawable.ic_profile_favorite_unselected)
                favourite_layout.isSelected = false
                favourite_tv.setTextColor(ContextCompat.getColor(context, R.color.grey_dark))
            }
        } else {
            favourite_layout.visibility = View.GONE
        }
    }

    interface ProfileHeaderClickListener {
        fun onFavouriteClicked()
    }

}
