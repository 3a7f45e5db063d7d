/*
 * Keeps connection requests whose query is flagged as group chat.
 */
package com.velrivo.heysphere.velrivo.answers

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiConnectionRequest
import io.reactivex.functions.Predicate

internal object GroupChatRequestFilter : Predicate<ApiConnectionRequest> {

    override fun test(t: ApiConnectionRequest): Boolean {
        // Unlike the query filter, a null query or queryExtra throws here instead of counting as
        // false.
        return t.query!!.queryExtra!!.groupChat
    }
}
