/*
 * Maps an attendant to the Single that ChatManager.fetchUserSingle returns for its agentId, for an
 * RxJava flatMap that needs only the User.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.model.User
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAttendant
import io.reactivex.functions.Function

internal class AttendantUserSingleFunction(private val presenter: ChatManager) : Function<ApiAttendant, io.reactivex.Single<User>> {
    override fun apply(it: ApiAttendant): io.reactivex.Single<User> {
        return presenter.fetchUserSingle(it.agentId)
    }

}
