package com.velrivo.heysphere.velrivo.profile

import com.velrivo.heysphere.velrivo.profile.items.PlaceholderItem
import com.velrivo.heysphere.velrivo.profile.items.UserProfileItem

internal class ProfileLoadConsumer<T>(private val profile: ProfilePresenter) : io.reactivex.functions.Consumer<ProfilePresenter.ProfileData> {

    override fun accept(t: ProfilePresenter.ProfileData?) {
        // t must be non-null or !! throws. Rows are cleared and rebuilt on every load.
        profile.currentUser = t!!.user
        profile.profileRows.clear()
        // Users without an email get a placeholder first and, below, no account items.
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
            profile.profileViewModelFactory.createHeaderItem(
                true, t.badgeModel.silverBadges, profile.ramRepository.current()
            )
        )
        profile.profileRows.add(t.badges)
        profile.topicsViewModel.isVisible = true
        profile.profileRows.add(profile.topicsViewModel)
        // Meta rows are added only when there is at least one meta entry.
        if (t.profileMeta.count() > 0) {
            profile.profileRows.addAll(profile.profileViewModelFactory.createMetaItems(t.profileMeta))
        }
        profile.profileRows.addAll(profile.profileViewModelFactory.createUserItems(profile.currentUser))
        profile.profileRows.addAll(profile.profileViewModelFactory.createLinkItems())
        profile.profileRows.addAll(profile.profileViewModelFactory.createInfoItems())
        if (t.user.email != null) {
            profile.profileRows.addAll(profile.profileViewModelFactory.createAccountItems())
        }
        // Rows are shown and loading is hidden before topics reload.
        profile.view.showItems(profile.profileRows)
        profile.view.hideLoading()
        profile.reloadTopics()
    }
}
