/*
 * Stores every favourite from a remote result page in the repository as an AgentFavourite of
 * expert agent id and favourite id.
 */
package com.velrivo.heysphere.velrivo.cache

import com.velrivo.heysphere.velrivo.data.model.AgentFavourite
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiExpertFavourite
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiResultPage
import io.reactivex.functions.Consumer

internal class FavouritesCacher(private val repository: ExpertFavouriteRepository) : Consumer<ApiResultPage<ApiExpertFavourite>> {

    override fun accept(page: ApiResultPage<ApiExpertFavourite>) {
        // Goes through addFavourite, so a later entry for the same agent wins; cached entries
        // absent from the page are kept.
        page.resultList.forEach { repository.addFavourite(AgentFavourite(it.expertAgentId, it.id)) }
    }
}
