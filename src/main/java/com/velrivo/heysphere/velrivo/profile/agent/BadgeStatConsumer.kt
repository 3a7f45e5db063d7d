/*
 * Wraps the badge stat under a fixed key as badge stats and stores it in a shared reference for a
 * later step.
 */
package com.velrivo.heysphere.velrivo.profile.agent

import com.velrivo.heysphere.velrivo.data.model.BadgeStats
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgentBadgeStat
import io.reactivex.functions.Consumer
import java.util.concurrent.atomic.AtomicReference

internal class BadgeStatConsumer(private val reference: AtomicReference<BadgeStats>,
                                 private val key: String) : Consumer<Map<String, ApiAgentBadgeStat>> {
    override fun accept(map: Map<String, ApiAgentBadgeStat>) {
        // An absent key throws before the reference is set.
        map[key]!!.let {
            reference.set(BadgeStats(it))
        }
    }
}
