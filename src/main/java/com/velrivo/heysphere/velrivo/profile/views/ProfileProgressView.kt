/*
 * Shows a reputation title, an OverallProgressView built from the item's levels, and the current
 * level with its progress toward the next one. The bar is created on the first bind and reused
 * afterwards. The level index comes from one sort of reputationLevels and is then used to read two
 * other sorts of the same list, so those three orderings have to line up.
 */
package com.velrivo.heysphere.velrivo.profile.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.velrivo.heysphere.velrivo.profile.items.ReputationItem
import com.velrivo.heysphere.velrivo.utils.NumberFormatter
import com.velrivo.heysphere.velrivo.views.OverallProgressView
import com.zwerl.zwerl.R
import kotlinx.android.synthetic.main.view_profile_progress.view.*

class ProfileProgressView @JvmOverloads constructor(context: Context?,
                                                    attrs: AttributeSet?)
    : ConstraintLayout(context, attrs) {

    fun bind(viewModel: ReputationItem) {
        title_tv.text = viewModel.title

        // An empty container means a first bind; later binds reuse child 0 and set reputation only
        // when the score has changed.
        if (overall_progress_container.childCount == 0) {
            val reputationBarView = OverallProgressView(context, viewModel.reputationLevels)
            reputationBarView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            overall_progress_container.addView(reputationBarView)
            reputationBarView.reputation = viewModel.score
        } else {
            val reputationBarView = overall_progress_container.getChildAt(0) as OverallProgressView
            if (reputationBarView.reputation != viewModel.score) {
                reputationBarView.reputation = viewModel.score
            }
        }

        // index of the first level whose minimum reputation is above the current score
        val currentLevelIndex = viewModel.reputationLevels.sortedWith(ReputationLevelComparatorA()).indexOfFirst { it.minReputation > viewModel.score }
        // When no level's minimum is above the score, indexOfFirst gives -1 and bind stops here,
        // leaving the level views as the last bind set them.
        if (currentLevelIndex < 0)
            return

        val currentLevelSorted = viewModel.reputationLevels.sortedWith(ReputationLevelComparatorB())
        val currentLevel = currentLevelSorted[currentLevelIndex]

        val previousLevelSorted = viewModel.reputationLevels.sortedWith(ReputationLevelComparatorC())
        // Below the first level's minimum (index 0) there is no previous level: level 0 from 0.
        val previousLevel = previousLevelSorted.getOrNull(currentLevelIndex - 1)

        level_tv.text = context.getString(R.string.profile_level_x, previousLevel?.level ?: 0)

        if (viewModel.expanded) {
            level_progressbar.max = 100
            // Gives the percent of the way from the previous minimum to the current one: previous
            // 100, current 200 and score 150 give 100 - (50 / 100 * 100) = 50.
            val progress = 100 - ((currentLevel.minReputation - viewModel.score).toFloat() / (currentLevel.minReputation - (previousLevel?.minReputation ?: 0)) * 100).toInt()
            level_progressbar.progress = progress
            level_progress_tv.text = context.getString(R.string.profile_level_current_progression, progress)
            next_level_tv.text = context.getString(R.string.profile_level_x, currentLevel.level)
            next_level_rep_tv.text = NumberFormatter.formatCount(currentLevel.minReputation)

        } else {
            hideLevelViews()
        }
    }

    // Hides only the progress views; level_tv and next_level_tv keep their text and visibility.
    private fun hideLevelViews() {
        level_progressbar.visibility = View.GONE
        level_progress_tv.visibility = View.GONE
        next_level_rep_tv.visibility = View.GONE
        next_level_rep_iv.visibility = View.GONE
        overall_progress_title_tv.visibility = View.GONE
    }
}
