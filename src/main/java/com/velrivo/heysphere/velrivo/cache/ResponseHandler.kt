package com.velrivo.heysphere.velrivo.cache

import com.velrivo.heysphere.velrivo.data.model.AgentFavourite

import io.reactivex.functions.Consumer

import okhttp3.ResponseBody as M

class ResponseHandler(private val target: ExpertFavouriteRepository, private val source: AgentFavourite) : Consumer<M> {

	/**
	 * The response body is ignored. Any response removes the favourite for source.agentId.
	 */
	override fun accept(m: M) {
		target.removeFavourite(source.agentId)
	}
}
