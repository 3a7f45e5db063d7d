/*
 * Declares the contract for an in-memory holder of agent tags, onboarding types, reputation levels
 * and colour strings. It also exposes a stream that callers observe for changes to the tag set.
 * Tags are looked up by tagId but removed by id, which are separate fields of AgentTag.
 */
package com.velrivo.heysphere.velrivo.data.local

import com.velrivo.heysphere.velrivo.data.model.AgentTag
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiReputationLevel
import com.velrivo.heysphere.velrivo.onboarding.OnboardingType
import io.reactivex.Observable

/**
In memory store for AgentTags.
 */
interface AgentTagStore {
    fun addAgentTag(agentTag: AgentTag)

    fun hasAgentTag(tagId: String): Boolean

    fun getOnboardingTypes(): Set<OnboardingType>

    fun removeOnboardingType(type: OnboardingType)

    fun removeAgentTag(agentTagId: String)

    fun setReputationLevels(list: List<ApiReputationLevel>)

    fun getReputationLevels(): List<ApiReputationLevel>

    fun observeAgentTags(): Observable<Set<AgentTag>>

    fun clear()

    fun getAgentTags(): Set<AgentTag>

    fun getColors(): List<String>

    fun addColors(colorList: List<String>)

    fun addOnboardingType(type: OnboardingType)
}
