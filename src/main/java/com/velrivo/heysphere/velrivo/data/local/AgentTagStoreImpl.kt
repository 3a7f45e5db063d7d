/*
 * Keeps agent tags, onboarding types, reputation levels and colours in plain in-memory
 * collections, with no persistence. When an add or remove actually changes the tag set, the set is
 * pushed through a PublishSubject. Getters hand back the backing collections themselves, so
 * callers see later mutations. clear() empties all four collections at once.
 */
package com.velrivo.heysphere.velrivo.data.local

import com.velrivo.heysphere.velrivo.data.model.AgentTag
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiReputationLevel
import com.velrivo.heysphere.velrivo.onboarding.OnboardingType
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class AgentTagStoreImpl : AgentTagStore {

    private val agentTags = HashSet<AgentTag>()

    /**
     * A PublishSubject replays nothing, so a subscriber only sees tag sets emitted after it
     * subscribes; each emission is the same mutable agentTags instance.
     */
    private val agentTagsSubject = PublishSubject.create<Set<AgentTag>>()

    private val reputationLevels = ArrayList<ApiReputationLevel>()

    private val colors = ArrayList<String>()

    private val onboardingTypes = HashSet<OnboardingType>()

    override fun addAgentTag(agentTag: AgentTag) {
        // HashSet.add returns false when an equal tag is already present, so adding a duplicate
        // emits nothing.
        if (agentTags.add(agentTag)) {
            agentTagsSubject.onNext(agentTags)
        }
    }

    override fun hasAgentTag(tagId: String): Boolean {
        // Matches on tagId and ignores disabled tags, so a disabled tag with that tagId yields
        // false.
        return agentTags.any { it.tagId == tagId && !it.disabled }
    }

    override fun observeAgentTags(): Observable<Set<AgentTag>> {
        return agentTagsSubject
    }

    override fun clear() {
        agentTags.clear()
        onboardingTypes.clear()
        colors.clear()
        reputationLevels.clear()
    }

    override fun getAgentTags(): Set<AgentTag> {
        return agentTags
    }

    override fun getColors(): List<String> {
        return colors
    }

    override fun removeAgentTag(agentTagId: String) {
        // Removes only the first tag whose id matches, and emits only when one was found.
        agentTags.firstOrNull { it.id == agentTagId }?.let {
            agentTags.remove(it)
            agentTagsSubject.onNext(agentTags)
        }
    }

    override fun setReputationLevels(list: List<ApiReputationLevel>) {
        reputationLevels.clear()
        reputationLevels.addAll(list)
    }

    override fun getOnboardingTypes(): Set<OnboardingType> {
        return onboardingTypes
    }

    override fun removeOnboardingType(type: OnboardingType) {
        if (onboardingTypes.contains(type)) {
            onboardingTypes.remove(type)
        }
    }

    override fun getReputationLevels(): List<ApiReputationLevel> {
        return reputationLevels
    }

    override fun addColors(colorList: List<String>) {
        colors.addAll(colorList)
    }

    override fun addOnboardingType(type: OnboardingType) {
        onboardingTypes.add(type)
    }

}
