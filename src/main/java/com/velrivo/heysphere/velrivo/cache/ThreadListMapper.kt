/*
 * Sorts the values of the thread map with ThreadInfoComparator and passes one page of them to
 * ChatThreadManager.buildSummaries.
 */
package com.velrivo.heysphere.velrivo.cache

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiIncessantThreadInfo
import com.velrivo.heysphere.velrivo.favourite.model.FavouriteExpert

import io.reactivex.Single
import io.reactivex.functions.Function

internal class ThreadListMapper(val manager: ChatThreadManager) : Function<HashMap<String, ApiIncessantThreadInfo>, Single<List<FavouriteExpert>>> {

    override fun apply(it: HashMap<String, ApiIncessantThreadInfo>): Single<List<FavouriteExpert>> {
        val listOfIncessants = it.values.toMutableList()

        if(listOfIncessants.size > 1) {
            listOfIncessants.sortWith(ThreadInfoComparator())
        }

        // If threads remain past this page, only pageSize items are taken; otherwise the tail from
        // pageIndex is used. With pageIndex 0 and 20 threads, items 0 to 11 are taken. With 12
        // threads, all 12 come through the else branch. pageIndex must not exceed the list size.
        return if(listOfIncessants.size > manager.pageIndex + manager.pageSize) {
            manager.buildSummaries(listOfIncessants.subList(manager.pageIndex, manager.pageIndex + manager.pageSize))
                .doOnSuccess(UnreadCountIncrementer(this))
        } else {
            manager.buildSummaries(listOfIncessants.subList(manager.pageIndex, listOfIncessants.size))
                .doOnSuccess(UnreadCountRecalculator(this, listOfIncessants))
        }
    }

}
