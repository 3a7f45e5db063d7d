/*
 * Loads an agent's profile, builds the rows the view shows and keeps a favourite flag in step with
 * remote calls. showDialog must run first: it stores the ids, loads the user and then the profile,
 * fills items with header, reputation, badges and topics entries, and then starts fetchTopics to
 * fill the topics entry in place. showProgress and hideProgress change the flag, the header's
 * selection and its count locally, redraw, and send the matching request. Every subscription goes
 * into one CompositeDisposable that refresh clears.
 */
package com.velrivo.heysphere.velrivo.profile.public_profile

import com.velrivo.heysphere.velrivo.cache.UserRepository
import com.velrivo.heysphere.velrivo.data.local.AgentTagStore
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences
import com.velrivo.heysphere.velrivo.data.model.User
import com.velrivo.heysphere.velrivo.profile.TopicListItem
import com.velrivo.heysphere.velrivo.profile.agent.AgentProfileInteractor
import com.velrivo.heysphere.velrivo.profile.items.ProfileItem
import com.velrivo.heysphere.velrivo.profile.items.ProfileItemBuilder
import com.velrivo.heysphere.velrivo.profile.items.UserProfileItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class PublicProfilePresenter
(
    private val view: PublicProfileListView,
    private val mainInteractor: UserRepository,
    private val preferenceManager: SpherePreferences,
    private val profileInteractor: AgentProfileInteractor,
    private val ramRepo: AgentTagStore,
    private val profileViewModelFactory: ProfileItemBuilder
) : PublicProfileView {

    // A var because showDialog swaps in a fresh instance on each load.
    private var disposables = CompositeDisposable()
    // A single item kept inside items, so filling it in fetchTopics and redrawing updates that row
    // without rebuilding the list.
    private val topics = TopicListItem(mutableListOf())

    // This same list instance is passed to every view.showItems call.
    private val items = ArrayList<ProfileItem>()
    private var favourited = false
    // Built in showDialog; showProgress and hideProgress dereference it with !!, so they rely on
    // the load having finished.
    private var profileViewModel: UserProfileItem? = null
    private var user: User? = null
    private var queryId: String? = null
    private lateinit var agentId: String

    override fun isAvailable() = favourited

    // Acts only when not yet favourited: sets the flag, sends the request, selects the header and
    // adds one to its count (4 becomes 5), then redraws; when already favourited it asks the view
    // for its dialog instead.
    override fun showProgress() {
        if (!favourited) {
            favourited = true
            favouriteRemote()
            profileViewModel!!.selected = true
            profileViewModel!!.user.favouritedCount = profileViewModel!!.user.favouritedCount + 1
            view.showItems(items)
        } else {
            view.showError()
        }
    }

    // Undoes the favourite branch of showProgress without checking the flag: clears it, sends the
    // delete, unselects the header and subtracts one (5 back to 4), then redraws.
    override fun hideProgress() {
        favourited = false
        unfavouriteRemote()
        profileViewModel!!.selected = false
        profileViewModel!!.user.favouritedCount = profileViewModel!!.user.favouritedCount - 1
        view.showItems(items)
    }

    // On success the returned user replaces the stored one, so the next request sends that user.
    private fun favouriteRemote() {
        disposables.add(mainInteractor
                .addFavourite(user, queryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { user -> this.user = user },
                        FavouriteErrorLogger
                ))
    }

    // Adds the loaded badges to topics.topics, marks it loaded and redraws the whole list.
    private fun fetchTopics() {
        disposables.add(profileInteractor
                .loadAgentBadges(agentId)
                .doOnSuccess {
                    topics.topics.addAll(it)
                    topics.isLoaded = true
                    view.showItems(items)
                }
                .doOnError(FetchTopicsErrorLogger)
                .subscribe())
    }

    // Sends deleteUser with the stored user; on success the emitted user replaces it.
    private fun unfavouriteRemote() {
        disposables.add(mainInteractor
                .deleteUser(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { user -> this.user = user },
                        UnfavouriteErrorLogger
                ))
    }

    override fun showDialog(agentId: String, queryId: String?) {
        this.agentId = agentId
        this.queryId = queryId
        disposables = CompositeDisposable()
        disposables.add(mainInteractor
                .loadUser(agentId)
                .flatMapSingle { user ->
                    profileInteractor.loadAgentProfile(agentId).doOnSuccess { profile ->
                        val (stats, badges) = profile

                        // Cleared before rebuilding, and the adds below fix the row order: header,
                        // reputation, badges, topics.
                        items.clear()
                        user.presence = stats
                        this.user = user
                        // The favourite state comes from whether the loaded user's displayName is
                        // non-null.
                        this.favourited = user.displayName != null
                        val isSelf = agentId == preferenceManager.getAgentId()
                        profileViewModel = UserProfileItem(user, true, isSelf)
                        profileViewModel?.selected = favourited
                        items.add(profileViewModel!!)
                        items.add(profileViewModelFactory.reputationItem(false, stats.reputation, ramRepo.getReputationLevels()))
                        items.add(badges)
                        // The topics row is visible only when the viewed agent is the signed-in
                        // one, the same comparison as isSelf.
                        topics.isVisible = preferenceManager.getAgentId() == agentId
                        items.add(topics)
                        view.showItems(items)
                        view.clearItems()

                        // Started only after the profile succeeded, since the topics item must
                        // already be in items.
                        fetchTopics()
                    }
                }
                .doOnError(LoadErrorLogger)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe())
    }

    // Disposes every subscription added so far; the container stays usable.
    override fun refresh() {
        disposables.clear()
    }

    companion object {
        /**
         * Tag shared by all the error logger objects.
         */
        val TAG: String = PublicProfilePresenter::class.java.name
    }
}
