/*
 * Loads tag pairs from AgentTagInteractor, turns them into SelectableTag rows for TopicsView, and
 * disables a tag when its row is collapsed. loadTags renders one snapshot and then keeps rendering
 * each later emission of observeAgentTags, with results delivered on the main thread. Every
 * subscription sits in one CompositeDisposable that refresh disposes; anything added after that is
 * disposed at once, so this presenter can't load again.
 */
package com.velrivo.heysphere.velrivo.my_topics.ui

import android.graphics.Color
import com.velrivo.heysphere.velrivo.cache.AgentTagInteractor
import com.velrivo.heysphere.velrivo.data.local.dao.ProfileDraft
import com.velrivo.heysphere.velrivo.data.model.AgentTag
import com.velrivo.heysphere.velrivo.picker.view_models.SelectableTag

class MyTopicsPresenter(private val view: TopicsView, private val tagsInteractor: AgentTagInteractor) : TopicsPresenter {
    companion object {
        private val TAG = MyTopicsPresenter::class.java.simpleName
    }

    private var loading: Boolean = false
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Latest raw list from renderTags, kept so toggleTag can map a row back to its AgentTag.
     */
    private val cachedTags: MutableList<Pair<AgentTag, ProfileDraft>> = mutableListOf()

    override fun refresh() {
        disposables.dispose()
    }

    override fun loadTags() {
        disposables.add(tagsInteractor.getAgentTagsSingle()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnSuccess {
                renderTags(it)
                fetchTags()
            }
            .doOnError(NoOpErrorConsumer)
            .subscribe())
    }

    override fun toggleTag(viewModel: SelectableTag) {
        // Only an expanded row whose tagId matches a cached AgentTag is collapsed, and the request
        // uses that tag's id rather than its tagId.
        if (viewModel.isExpanded) {
            val agentTag = cachedTags.find {
                it.first.tagId == viewModel.tagId
            }?.first

            agentTag?.let {
                viewModel.isExpanded = false
                view.notifyTagsChanged()
                disableAgentTag(agentTag.id)
            }
        }
    }

    private fun fetchTags() {
        disposables.add(tagsInteractor
            .observeAgentTags()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnNext {
                renderTags(it)
            }
            .subscribe())
    }

    private fun renderTags(list: List<Pair<AgentTag, ProfileDraft>>) {
        cachedTags.clear()
        cachedTags.addAll(list)
        // Rows come out newest createdAt first, while the cache above keeps duplicates and the
        // incoming order.
        list
            .distinct()
            .sortedByDescending {
                it.first.createdAt
            }
            .map {
                it.second
            }
            .map {
                // A link of FF5722 becomes "#FF5722"; text parseColor can't read makes it throw.
                val color = Color.parseColor("#${it.link}")
                SelectableTag(it.title, it.imageUrl, it.description, color, null).apply {
                    isExpanded = true
                }
            }
            .apply {
                view.showTags(this)
            }
    }

    private fun disableAgentTag(tagId: String) {
        // Only one disable request runs at a time; a toggle while one is pending still collapses
        // its row but sends nothing.
        if (loading) return
        loading = true
        disposables.add(tagsInteractor.disableAgentTag(tagId)
            .doOnComplete(io.reactivex.functions.Action { setLoading(false) })
            .doOnError(io.reactivex.functions.Consumer<Throwable> { setLoading(false) })
            .subscribe())
    }

    fun setLoading(value: Boolean) {
        loading = value
    }
}
