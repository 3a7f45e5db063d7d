/*
 * Turns a list of expert ids into view models. Each id that passes ExpertIdFilter is loaded
 * through UserByIdFetcher, wrapped, and collected into one list, which ExpertListConsumer posts to
 * expertsLiveData on the main thread. Subscriptions are held in a CompositeDisposable that refresh
 * clears.
 */
package com.velrivo.heysphere.velrivo.experts_in_chat

import androidx.lifecycle.MutableLiveData
import com.velrivo.heysphere.velrivo.api.SphereApiService
import com.velrivo.heysphere.velrivo.cache.UserRepository
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable

class ExpertsInChatPresenterImpl(
    private val view: ExpertsInChatView,
    val mainInteractor: UserRepository,
    private val preferenceManager: SpherePreferences,
    private val remoteRepository: SphereApiService
) : ExpertsInChatPresenter {
    val expertsLiveData = MutableLiveData<List<ExpertInChatViewModel>>()
    private val disposables = CompositeDisposable()
    /**
     * Used by ErrorLogConsumer as the log tag.
     */
    val tag = this::class.java.simpleName

    override fun getExperts(): MutableLiveData<List<ExpertInChatViewModel>> {
        return expertsLiveData
    }

    /**
     * flatMap merges the user streams, so the list's order follows load completion rather than id
     * order. toList emits only after every load completes, and any error skips the list and is
     * only logged.
     */
    override fun setExpertIds(expertIdList: List<String>) {
        // Loads the user of every remaining id and publishes them as one list of view models
        disposables.add(Observable.just(expertIdList)
            .concatMapIterable(ExpertIdListMapper)
            .filter(ExpertIdFilter)
            .flatMap(UserByIdFetcher(this))
            .map(UserToViewModelMapper)
            .toList()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(ExpertListConsumer(this), ErrorLogConsumer(this)))
    }

    override fun refresh() {
        // clear disposes the current subscriptions but, unlike dispose, still lets the container
        // accept new ones, so setExpertIds can be called again later.
        disposables.clear()
    }
}
