/*
 * Models the rewards shown in a chat summary as a sealed family of badge, reputation and
 * level-unlock variants, each carrying a ready-made title and subtitle. The companion factories
 * build those strings from API models or raw reputation numbers plus Android Resources. Callers
 * pick a variant by which factory they call, then read the text through the shared getters and any
 * extra data through the variant's own getters.
 */
package com.velrivo.heysphere.velrivo.notifications.chat_summary

import android.content.res.Resources
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiBadge
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiReputationLevel
import com.velrivo.heysphere.velrivo.utils.NumberFormatter
import com.zwerl.zwerl.R
import kotlin.math.roundToInt

sealed class ChatSummaryReward(private val title: String, private val subtitle: String) {


    class BadgeReward(rewardTitle: String, rewardSubtitle: String, private val imageId: String) : ChatSummaryReward(rewardTitle, rewardSubtitle) {
        fun getImageId() = imageId
    }

    class ReputationReward(rewardTitle: String, rewardSubtitle: String) : ChatSummaryReward(rewardTitle, rewardSubtitle)
    class LevelUnlockReward(rewardTitle: String, rewardSubtitle: String, private val level: Int, private val bonus: Int) : ChatSummaryReward(rewardTitle, rewardSubtitle) {
        fun getBonus() = bonus
        fun getLevel() = level
    }

    fun getTitle() = title
    fun getSubtitle() = subtitle


    companion object {
        fun createBadgeReward(apiBadge: ApiBadge) = BadgeReward(apiBadge.name, apiBadge.description, apiBadge.imageId)

        fun createReputationReward(prevRepLevel: Int, progress: Float, nextRepLevelThreshold: Int, reputation: Int, resources: Resources) : ReputationReward {
            val title = resources.getString(R.string.reward_reputation_title, prevRepLevel)
            // Progress is a fraction turned into a whole percentage, e.g. 0.456 becomes 45.6 and
            // rounds to 46, then formatted alongside the current reputation and the next
            // threshold.
            val subtitle = resources.getString(R.string.reward_reputation_subtitle, (progress * 100).roundToInt(), reputation, nextRepLevelThreshold)
            return ReputationReward(title, subtitle)
        }

        fun createLevelUnlockReward(currentReputationLevel: ApiReputationLevel, resources: Resources): LevelUnlockReward {
            val title = resources.getString(R.string.summary_level_unlocked_title, currentReputationLevel.level)
            val subtitle = resources.getString(R.string.chat_summary_level_unlocked_info)
            // The bonus slot receives the Int that NumberFormatter.getLevelUnlockDrawable returns
            // for this level.
            return LevelUnlockReward(title, subtitle, currentReputationLevel.level, NumberFormatter.getLevelUnlockDrawable(currentReputationLevel.level))
        }
    }
}
