/*
 * Fills a near full-height bottom sheet that summarises a finished chat from a
 * Notification.EndOfChatSummary. decorate inflates the layout, sizes and configures the sheet,
 * wires dismissal and the optional action to the listener, then runs the bind helpers in turn:
 * title and subtitle, rewards, reputation progress, chat info. isActive chooses between two sets
 * of content: active summaries show expert count and duration, inactive ones show the reputation
 * reward and level progress. Current, next and newly reached levels come from sorting
 * notification.reputationLevels with level comparators.
 */
package com.velrivo.heysphere.velrivo.notifications.chat_summary

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velrivo.heysphere.velrivo.data.model.Notification
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiReputationLevel
import com.velrivo.heysphere.velrivo.utils.BottomSheetDecorator
import com.velrivo.heysphere.velrivo.utils.DateUtils
import com.velrivo.heysphere.velrivo.utils.NumberFormatter
import com.velrivo.heysphere.velrivo.views.UserMiniProfileView
import com.zwerl.zwerl.R
import java.util.Date

class EndOfChatSummaryDecorator(val notification: Notification.EndOfChatSummary, listener: EndOfChatSummaryDecorator.SummaryNotificationListener) : BottomSheetDecorator(R.layout.layout_end_of_chat_summary, listener) {

    override fun decorate(dialog: BottomSheetDialog) {
        val view = LayoutInflater.from(dialog.context)
                .inflate(refresh(), null)
        dialog.setContentView(view)
        val params = view.layoutParams
        // The sheet stops short of the top by the margin dimension; for example, a 2000 px screen
        // with a 48 px margin gives a 1952 px sheet.
        params.height = dialog.context.resources.displayMetrics.heightPixels - dialog.context.resources.getDimensionPixelSize(R.dimen.bottom_sheet_dialog_top_margin)
        view.layoutParams = params

        // Back presses and touches outside do not close the dialog.
        dialog.setCancelable(false)

        val behavior: BottomSheetBehavior<*>
        behavior = BottomSheetBehavior.from((view.parent as View))
        behavior.isHideable = true
        // A peek height equal to the full screen height makes the sheet open expanded rather than
        // partly collapsed.
        behavior.peekHeight = dialog.context.resources.displayMetrics.heightPixels
        (view.parent as View).setBackgroundColor(Color.TRANSPARENT)
        // the listener must be a SummaryNotificationListener
        listener as SummaryNotificationListener
        // DismissListener forwards any dismissal to listener.onResult, which exists on every
        // DialogListener.
        dialog.setOnDismissListener(DismissListener(this@EndOfChatSummaryDecorator))


        bindTitleAndSubtitle(view)
        bindRewards(view)

        // A missing user or presence counts as zero reputation.
        val userRep = notification.user?.presence?.reputation ?: 0

        // Sorted by level ascending, the last level whose minimum is met is the highest one
        // reached; levels 1 (min 0), 2 (min 100) and 3 (min 500) with reputation 250 give level 2.
        // The !! throws if no level qualifies, including an empty list.
        val currentLevel = notification.reputationLevels.sortedWith(LevelOrderComparator())
                .findLast { userRep >= it.minReputation }!!
        // With the same levels and reputation 250, this finds level 3; at or past the top level's
        // minimum it is null, which hides the progress section.
        val nextLevel = notification.reputationLevels.sortedWith(ReputationLevelComparator())
                .find { userRep < it.minReputation }
        bindReputationProgress(view, currentLevel, nextLevel, userRep)

        bindChatInfo(view)
        val actionTv = view.findViewById<TextView>(R.id.action_1_tv)
        // The view-chat action appears only when the summary has a body, and a tap goes to
        // onSummaryAction.
        if (notification.body != null) {
            actionTv.setText(R.string.end_of_chat_summary_view_chat_action)
            actionTv.setOnClickListener(ActionClickListener(this, actionTv))
        } else {
            actionTv.setVisibility(View.GONE)
        }

        // setProfile needs a user, and a null user throws here.
        view.findViewById<UserMiniProfileView>(R.id.user_profile_view).setProfile(notification.user!!)
        view.findViewById<FrameLayout>(R.id.close_layout).setOnClickListener(BottomSheetDismissClickListener(dialog))
    }

    fun bindRewards(view: View) {
        val rewardsLayout = view.findViewById<LinearLayout>(R.id.reward_layout)
        val rep = notification.user?.presence?.reputation ?: 0

        // Picks the last level, in ReputationLevelComparator2 order, whose minimum the current
        // reputation meets; !! throws when none does.
        val createdLevel = notification.reputationLevels.sortedWith(ReputationLevelComparator2())
                .findLast { rep >= it.minReputation }!!
        // If reputation before this chat was below that level's minimum, the chat crossed it:
        // minimum 100, reputation 120 and 30 points give 90, so the unlock reward is shown.
        if (rep - notification.points < createdLevel.minReputation) {
            val rewardItemView = LayoutInflater.from(view.context).inflate(R.layout.view_reward_item, null) as RewardItemView
            rewardItemView.bind(ChatSummaryReward.createLevelUnlockReward(createdLevel, view.resources))
            rewardsLayout.addView(rewardItemView)
        }

        notification.badges?.forEach {
            val rewardItemView = LayoutInflater.from(view.context).inflate(R.layout.view_reward_item, null) as RewardItemView
            rewardItemView.bind(ChatSummaryReward.createBadgeReward(it))
            rewardsLayout.addView(rewardItemView)
        }

        // The reputation reward, built from points, rating, total and rank, is added only for
        // inactive summaries, after any unlock and badge rewards.
        if (!notification.isActive) {
            val rewardItemView = LayoutInflater.from(view.context).inflate(R.layout.view_reward_item, null) as RewardItemView
            rewardItemView.bind(ChatSummaryReward.createReputationReward(notification.points,
                    notification.rating, notification.total, notification.rank,
                    view.context.resources))
            rewardsLayout.addView(rewardItemView)
        }
    }

    fun bindTitleAndSubtitle(view: View) {
        val titleTv = view.findViewById<TextView>(R.id.title_tv)
        val statusIv = view.findViewById<ImageView>(R.id.summary_status_iv)
        // isActive is checked first, so an active summary gets the client title even when
        // isReferred is also true.
        if (notification.isActive) {
            statusIv.setImageResource(R.drawable.ic_question_answered)
            titleTv.setText(R.string.end_of_chat_summary_client_title)
        } else if (notification.isReferred) {
            statusIv.setImageResource(R.drawable.ic_question_answered)
            titleTv.setText(R.string.end_of_chat_summary_answered_title)
        } else {
            statusIv.setImageResource(R.drawable.ic_question_not_answered)
            titleTv.setText(R.string.end_of_chat_summary_unanswered_title)
        }

        val subtitleTv = view.findViewById<TextView>(R.id.subtitle_tv)
        var subtitle = notification.title
        // With createdAt present the subtitle becomes the title, a comma and the time_ago text;
        // without it only the title shows.
        if (notification.createdAt != null)
            subtitle += ", " + view.resources.getString(R.string.time_ago, DateUtils.formatTimeSpan(notification.createdAt, Date(), 1, true))
        subtitleTv.text = subtitle
    }

    fun bindChatInfo(view: View) {
        // For inactive summaries nothing here changes, so the chat info layout keeps its layout
        // defaults.
        if (notification.isActive) {
            view.findViewById<LinearLayout>(R.id.chat_info_layout)?.visibility = View.VISIBLE
            val expertCountTv = view.findViewById<TextView>(R.id.expert_count_tv)
            val chatDurationTv = view.findViewById<TextView>(R.id.chat_duration_tv)
            // A zero expert count or zero duration hides its line rather than showing 0.
            if (notification.count != 0) {
                expertCountTv.text = view.context.resources.getQuantityString(R.plurals.end_of_chat_summary_expert_count, notification.count, notification.count)
            } else {
                expertCountTv.visibility = View.GONE
            }
            if (notification.duration != 0L)
                // duration is divided by 1000, turning milliseconds into whole seconds before
                // formatting.
                chatDurationTv.text = view.context.getString(R.string.end_of_chat_summary_chat_duration, formatDuration(notification.duration / 1000))
            else
                chatDurationTv.visibility = View.GONE
        }
    }

    private fun formatDuration(seconds: Long): String {
        val leftSeconds = seconds % 60
        val minutes: Long = seconds / 60

        // Gives minutes:seconds with seconds padded to two digits and no hours: 125 gives "2:05",
        // 600 gives "10:00", 3725 gives "62:05".
        return if (leftSeconds < 10) {
            "$minutes:0$leftSeconds"
        } else {
            "$minutes:$leftSeconds"
        }
    }

    private fun bindReputationProgress(view: View, currentLevel: ApiReputationLevel, nextLevel: ApiReputationLevel?, rep: Int) {
        val reputationGroup = view.findViewById<ConstraintLayout>(R.id.reputation_progress_layout)
        // Progress is shown only for inactive summaries that still have a next level.
        if (!notification.isActive && nextLevel != null) {
            reputationGroup.visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.level_tv).text = view.context.getString(R.string.profile_level_x, currentLevel.level)

            val progress = view.findViewById<ProgressBar>(R.id.level_progressbar)
            progress.setMax(100)
            val currentRep = rep
            // Percent of the way from the current level's minimum to the next's: minimums 100 and
            // 500 with reputation 250 give 100 - (250 / 400 * 100 = 62.5, truncated to 62) = 38.
            val progressValue = 100 - ((nextLevel.minReputation - currentRep).toFloat() / (nextLevel.minReputation - currentLevel.minReputation) * 100).toInt()
            progress.setProgress(progressValue)
            (view.findViewById(R.id.level_progress_tv) as TextView).setText(view.context.getString(R.string.profile_level_current_progression, progressValue))
            view.findViewById<TextView>(R.id.next_level_tv).setText(view.context.getString(R.string.profile_level_x, nextLevel.level))
            view.findViewById<TextView>(R.id.next_level_rep_tv).setText(NumberFormatter.formatCount(nextLevel.minReputation))

            // previousReputation is the reputation before this chat's points were added.
            val previousReputation = rep - notification.points
            // Show secondary progress only if the user was already past the current level's minimum before this chat
            if (previousReputation > currentLevel.minReputation) {
                // Same formula on the earlier reputation: 50 points from 250 leaves 200, giving
                // 100 - 75 = 25, so the secondary bar marks where the user stood before the chat.
                progress.setSecondaryProgress(100 - ((nextLevel.minReputation - previousReputation).toFloat() / (nextLevel.minReputation - currentLevel.minReputation) * 100).toInt())
            }
        } else {
            reputationGroup.visibility = View.GONE
        }
    }

    /**
     * The decorator casts its listener to this type, and ActionClickListener calls onSummaryAction
     * through it.
     */
    interface SummaryNotificationListener : BottomSheetDecorator.DialogListener {
        fun onSummaryAction(summary: Notification.EndOfChatSummary?)
    }
}
