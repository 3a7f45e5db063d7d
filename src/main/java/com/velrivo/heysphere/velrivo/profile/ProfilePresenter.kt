/*
 * Presenter for the agent's profile screen. It loads the user, profile meta and badge data
 * together and keeps a topic list built from the agent's tags. It also turns row taps into view
 * calls and handles onboarding and activity results. Every subscription goes into one
 * CompositeDisposable, which refresh clears. The topic path runs in order: loadTopics reads the
 * tags once and, on success, starts loadTags to follow later changes, and both feed applyTopics,
 * which rebuilds topicsViewModel and re-renders profileRows.
 */
package com.velrivo.heysphere.velrivo.profile

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker
import com.velrivo.heysphere.velrivo.cache.AccountInteractor
import com.velrivo.heysphere.velrivo.cache.AgentTagInteractor
import com.velrivo.heysphere.velrivo.cache.SnackEventBus
import com.velrivo.heysphere.velrivo.api.SphereApiService
import com.velrivo.heysphere.velrivo.data.local.AgentTagStore
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences
import com.velrivo.heysphere.velrivo.data.local.dao.ProfileDraft
import com.velrivo.heysphere.velrivo.data.model.AgentTag
import com.velrivo.heysphere.velrivo.data.model.BadgeStats
import com.velrivo.heysphere.velrivo.data.model.NamedId
import com.velrivo.heysphere.velrivo.data.model.Notification
import com.velrivo.heysphere.velrivo.data.model.PaymentEvent
import com.velrivo.heysphere.velrivo.data.model.ProfileMeta
import com.velrivo.heysphere.velrivo.data.model.User
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgentPaymentInfo
import com.velrivo.heysphere.velrivo.invite_friends.InviteFriendsBottomSheetDecorator
import com.velrivo.heysphere.velrivo.onboarding.OnboardingNotification
import com.velrivo.heysphere.velrivo.onboarding.OnboardingType
import com.velrivo.heysphere.velrivo.profile.agent.AgentProfileInteractor
import com.velrivo.heysphere.velrivo.profile.items.ProfileItem
import com.velrivo.heysphere.velrivo.profile.items.ProfileItemBuilder
import com.velrivo.heysphere.velrivo.profile.items.ProfileRowItem
import com.velrivo.heysphere.velrivo.utils.BottomSheetDecorator
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import java.util.Date

class ProfilePresenter constructor(
    internal val view: ProfileMvpView,
    private val accountInteractor: AccountInteractor,
    internal val profileViewModelFactory: ProfileItemBuilder,
    private val profileInteractor: AgentProfileInteractor,
    private val tagsInteractor: AgentTagInteractor,
    private val preferenceManager: SpherePreferences,
    internal val ramRepo: AgentTagStore,
    private val remoteRepository: SphereApiService,
    private val analyticManager: AnalyticsTracker,
    private val snackMessageInteractor: SnackEventBus
) : ProfileFragmentView,
    BottomSheetDecorator.DialogListener,
    InviteFriendsBottomSheetDecorator.InviteDialogListener,
    OnboardingNotification.OnboardingNotificationListener {

    internal var currentUser: User? = null
    private var profileMeta: ProfileMeta? = null
    private val disposables = CompositeDisposable()
    internal val profileRows = ArrayList<ProfileItem>()

    /**
     * Shared topic state: applyTopics replaces its list in place, and showEmpty reads its size to
     * choose between hiding the loading dialog and showing retry.
     */
    internal val topicsViewModel = TopicListItem(ArrayList())

    companion object {
        val logTag: String = ProfilePresenter::class.java.name
        // showItems passes these codes to the view, and onActivityResult matches results against
        // them, so both sides must use the same values.
        private var requestCodeUpdateProfile = 5
        private var requestCodePayment = 6
    }

    /**
     * A profile-update result reloads only the profile. A payment result also runs
     * loadProfileMeta. Other request codes, and results other than RESULT_OK, are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode == requestCodeUpdateProfile) {
            if (resultCode == Activity.RESULT_OK) {
                loadProfile()
            }
        } else if (requestCode == requestCodePayment && resultCode == Activity.RESULT_OK) {
            loadProfile()
            loadProfileMeta()
        }
    }

    /**
     * The view's finishView is called before the load starts.
     */
    private fun loadProfile() {
        view.finishView()
        val id = preferenceManager.getAgentId()
        // zip pairs items by position, so it emits no more combined items than the source with the
        // fewest.
        disposables.add(
            Flowable.zip(
                profileInteractor.getProfileFlowable(),
                profileInteractor.getProfileMeta(),
                profileInteractor.loadAgentProfile(id).toFlowable(),
                Function3<User, ProfileMeta, Pair<BadgeStats, BadgeSet>, ProfileData> { user, profileMeta, badges ->
                    this.profileMeta = profileMeta
                    // Building ProfileData also writes the badge stats into user.presence, so the
                    // User from the interactor is changed in place.
                    ProfileData(user, profileMeta, badges)
                }
            )
                .doOnError(ProfileErrorConsumer<Throwable>(this)).subscribe(
                    ProfileLoadConsumer<ProfileData>(this), ErrorLogConsumer.INSTANCE
                )
        )
    }

    /**
     * Follows the tag stream so that later tag changes rebuild the topics on the main thread.
     */
    private fun loadTags() {
        disposables.add(
            tagsInteractor.observeAgentTags()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    applyTopics(it)
                }
                .subscribe()
        )
    }

    internal fun loadTopics() {
        disposables.add(
            tagsInteractor.getAgentTagsSingle()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess {
                    // The stream subscription starts only after this first successful read. A
                    // failed read is logged, and loadTags is never started.
                    topicsViewModel.isLoaded = true
                    applyTopics(it)
                    loadTags()
                }
                .doOnError {
                    Log.e(logTag, "fetchTopics: $it")
                }
                .subscribe()
        )
    }

    /**
     * Splits the badge pair: the first part becomes both badges and user.presence, and the second
     * part becomes badgeModel.
     */
    inner class ProfileData(
        val user: User,
        val profileMeta: ProfileMeta,
        badges: Pair<BadgeStats, BadgeSet>
    ) {
        var badgeModel: BadgeSet
            private set
        var badges: BadgeStats
            private set

        init {
            user.presence = badges.first
            badgeModel = badges.second
            this.badges = badges.first
        }
    }

    /**
     * Subscribes to the API call on the io scheduler. Only on completion does it show a bottom
     * sheet, and that sheet's listener does nothing.
     */
    private fun loadProfileMeta() {
        disposables.add(
            remoteRepository.logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete {
                    view.showBottomSheet(object : BottomSheetDecorator.DialogListener {
                        override fun onResult(notification: Notification) { }
                    })
                }
                .subscribe()
        )
    }

    /**
     * Starts the profile load, shows the profile onboarding sheet if that type is still pending,
     * and follows snack events for payment updates.
     */
    override fun getListener() {
        loadProfile()

        // Inside this block, this is the onboarding type, so the listener has to be named as
        // this@ProfilePresenter.
        with (OnboardingType.PROFILE) {
            if (this in ramRepo.getOnboardingTypes()) {
                view.showBottomSheet(OnboardingNotification(this, this@ProfilePresenter))
                analyticManager.trackOnboardingViewed(OnboardingType.toKey(this))
            }
        }

        disposables.add(
            snackMessageInteractor.observeSnackEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Only payment-detail updates reach the view. Every other snack event is
                    // dropped.
                    if (it is PaymentEvent.PaymentDetailsUpdated) {
                        view.showPaymentInfo()
                    }
                }.subscribe()
        )
    }

    override fun onResult(notification: Notification) { }

    /**
     * clear cancels every active subscription, including the tag and snack streams, but leaves the
     * container usable for later add calls.
     */
    override fun refresh() {
        disposables.clear()
    }

    override fun onInviteClick() {
        analyticManager.trackInviteButtonPressed("profile")
    }

    override fun showError() {
        loadProfile()
    }

    override fun showEmpty() {
        if (topicsViewModel.topics.size == 0) {
            view.hideLoadingDialog()
        } else {
            view.showRetry()
        }
    }

    override fun showItems(profileInfoRowViewModel: ProfileRowItem) {
        // Each branch compares by reference (===), so a row matches only if its position is the
        // same object as the constant. If no branch matches, nothing happens.
        when {
            profileInfoRowViewModel.position === ProfileRowItem.INVITE -> {
                val inviteDecorator = InviteFriendsBottomSheetDecorator(this)
                view.showBottomSheet(inviteDecorator)
                analyticManager.trackInvitePageViewed("profile")
                // Records the time the referral sheet was last shown, right after it appears.
                preferenceManager.setReferralModalLastSeen(Date())
            }
            profileInfoRowViewModel.position === ProfileRowItem.ADD_PAYMENT -> {
                view.showMessage(requestCodePayment)
            }
            profileInfoRowViewModel.position === ProfileRowItem.EDIT_PROFILE ->
                view.showCount(requestCodeUpdateProfile)
            profileInfoRowViewModel.position === ProfileRowItem.SHOW_PROGRESS ->
                view.showUpdateProgress()
            profileInfoRowViewModel.position === ProfileRowItem.PAYMENT_INFO -> {
                val info: ApiAgentPaymentInfo? = preferenceManager.getBankDetails()
                view.showAgentPayment(info)
            }
            profileInfoRowViewModel.position === ProfileRowItem.HIDE_KEYBOARD ->
                view.hideKeyboard()
            profileInfoRowViewModel.position === ProfileRowItem.SIGN_UP ->
                view.showSignUpBanner()
        }
    }

    /**
     * Example: for three tags, one disabled, one with a null reputation and one enabled with
     * reputation 4, only the last passes. It becomes NamedId(title, imageUrl) paired with 4. The
     * !! holds because the second filter has already removed null reputations.
     */
    private fun applyTopics(agentTags: List<Pair<AgentTag, ProfileDraft>>) {
        val topics = agentTags
            .filter { !it.first.disabled }
            .filter { it.first.reputation != null }
            .sortedWith(TopicCountComparator())
            .map {
                NamedId(
                    it.second.title,
                    it.second.imageUrl
                ) to it.first.reputation!!
            }
        // The list is cleared and refilled rather than reassigned, so anything holding
        // topicsViewModel.topics sees the new contents.
        topicsViewModel.topics.clear()
        topicsViewModel.topics.addAll(topics)
        view.showProfileItems(profileRows)
    }

    /**
     * The type is removed from the local store first, so later checks in getListener no longer
     * show it. The completion is then sent to the server on the io scheduler.
     */
    override fun onOnboardingDismissed(type: OnboardingType) {
        ramRepo.removeOnboardingType(type)
        analyticManager.trackOnboardingDismissed(OnboardingType.toKey(type))
        disposables.add(
            remoteRepository.completeOnboarding(type)
                .subscribeOn(Schedulers.io()).subscribe()
        )
    }
}
