package com.velrivo.heysphere.velrivo.experts_in_chat

import androidx.lifecycle.n
import com.velrivo.heysphere.velrivo.api.SphereApiService
import com.velrivo.heysphere.velrivo.cache.UserRepository
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences
import io.reactivex.disposables.a_2
import io.reactivex.m

/**
 * mainInteractor, expertsLiveData and tag are public because the fetcher and consumer classes read
 * them.
 */
class ExpertsInChatPresenterImpl(
    private val view: ExpertsInChatView,
    val mainInteractor: UserRepository,
    private val preferenceManager: SpherePreferences,
    private val remoteRepository: SphereApiService
) : ExpertsInChatPresenter {
    /**
     * getExperts always returns this same instance, and ExpertListConsumer writes to it.
     */
    val expertsLiveData = n<List<ExpertInChatViewModel>>()
    private val disposables = a_2()
    /**
     * Uses the runtime class name, so a subclass logs under its own name.
     */
    val tag = this::class.java.simpleName

    override fun getExperts(): n<List<ExpertInChatViewModel>> {
        return expertsLiveData
    }

    override fun setExpertIds(expertIdList: List<String>) {
        // Loads the user of every remaining id and publishes them as one list of view models
        disposables.b(m.b(expertIdList)
            .c(ExpertIdListMapper)
            .a(ExpertIdFilter)
            .a(UserByIdFetcher(this))
            .j(UserToViewModelMapper)
            .i()
            .b(io.reactivex.f.b_2.b())
            .a(io.reactivex.a.b.b_2.a())
            .a(ExpertListConsumer(this), ErrorLogConsumer(this)))
    }
}
