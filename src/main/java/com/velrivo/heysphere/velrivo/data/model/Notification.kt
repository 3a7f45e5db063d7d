/*
 * A sealed hierarchy of notifications that share an id, a private mutable flag and a type string.
 * Generic wraps a ready-made GenericDialogModel. EndOfChatSummary carries query, rating, badge,
 * points and rank data from its constructor.
 */
package com.velrivo.heysphere.velrivo.data.model

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiBadge
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiReputationLevel
import java.util.Date

sealed class Notification protected constructor(
    val id: String,
    private var flag: Boolean,
    private val type: String
) {

    class Generic(
        id: String,
        flag: Boolean,
        type: String,
        val model: GenericDialogModel
    ) :
        Notification(id, flag, type)

    class EndOfChatSummary(
        id: String,
        flag: Boolean,
        type: String,
        val isActive: Boolean,
        val queryId: String,
        private val queryPresenceId: String,
        val createdAt: Date?,
        val isReferred: Boolean,
        val title: String?,
        val rating: Float,
        val body: String?,
        val badges: List<ApiBadge>?,
        val points: Int,
        val total: Int,
        val rank: Int,
        val reputationLevels: List<ApiReputationLevel>
    ) :
        Notification(id, flag, type) {
        /**
         * user, duration and count are not constructor parameters, so they keep null, 0 and 0
         * until a caller assigns them after construction.
         */
        var user: User? = null
        var duration: Long = 0
        var count = 0
    }

    /**
     * Its constructor passes an empty id, false and an empty type to the base class, and bonus can
     * only be set from inside the class.
     */
    class SuccessfulReferralBonusSingle protected constructor() : Notification("", false, "") {
        var bonus: GenericDialogModel? = null
            private set
    }
}
