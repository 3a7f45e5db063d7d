/*
 * Handles a successful profile load by rebuilding the presenter's row list from scratch and
 * handing it to the view. It stores the user on the presenter, clears profileRows, then appends
 * rows in a fixed order: optional placeholder, user, reputation, badges, topics, earnings,
 * details, invite, help and optional settings. Whether the user has an email picks the case:
 * without one a placeholder leads the list and settings are left out; with one, settings close it.
 */
package com.velrivo.heysphere.velrivo.profile

import com.velrivo.heysphere.velrivo.profile.items.PlaceholderItem
import com.velrivo.heysphere.velrivo.profile.items.UserProfileItem

internal class ProfileLoadConsumer<T>(private val profile: ProfilePresenter) : io.reactivex.functions.Consumer<ProfilePresenter.ProfileData> {

    override fun accept(t: ProfilePresenter.ProfileData?) {
        // A null ProfileData throws here; currentUser is set first because the user row and
        // details rows read it.
        profile.currentUser = t!!.user
        profile.profileRows.clear()
        if (t.user.email == null) {
            profile.profileRows.add(PlaceholderItem())
        }
        profile.profileRows.add(
            UserProfileItem(
                profile.currentUser!!,
                false,
                true
            )
        )
        profile.profileRows.add(
            profile.profileViewModelFactory.reputationItem(
                true, t.badges.reputation, profile.ramRepo.getReputationLevels()
            )
        )
        profile.profileRows.add(t.badgeModel)
        profile.topicsViewModel.isVisible = true
        profile.profileRows.add(profile.topicsViewModel)
        // The meta arrives with every load, so the earnings rows are always added.
        profile.profileRows.addAll(profile.profileViewModelFactory.earningItems(t.profileMeta))
        profile.profileRows.addAll(profile.profileViewModelFactory.detailsItems(profile.currentUser))
        profile.profileRows.addAll(profile.profileViewModelFactory.inviteItems())
        profile.profileRows.addAll(profile.profileViewModelFactory.helpItems())
        if (t.user.email != null) {
            profile.profileRows.addAll(profile.profileViewModelFactory.settingsItems())
        }
        profile.view.showProfileItems(profile.profileRows)
        profile.view.hideProgress()
        // Topics load only after the rows are shown, into the same topicsViewModel object already
        // in the list.
        profile.loadTopics()
    }
}
