/*
 * Once the server answers, removes the favourite's agent id from the repository; the response body
 * itself is not read.
 */
package com.velrivo.heysphere.velrivo.cache

import com.velrivo.heysphere.velrivo.data.model.AgentFavourite

import io.reactivex.functions.Consumer

import okhttp3.ResponseBody

class ResponseHandler(private val target: ExpertFavouriteRepository, private val source: AgentFavourite) : Consumer<ResponseBody> {

	override fun accept(m: ResponseBody) {
		target.removeFavourite(source.agentId)
	}
}
