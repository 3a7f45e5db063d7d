/*
 * Displays one chat summary reward as an image with a title and subtitle, chosen by the reward's
 * subtype. Badge rewards load a remote image through Picasso, sized to the badge dimension;
 * reputation rewards use a fixed drawable; level-unlock rewards take a drawable resource from
 * getBonus and lay a new TextView with the level number over it. Title and subtitle are set for
 * every subtype.
 */
package com.velrivo.heysphere.velrivo.notifications.chat_summary

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.velrivo.heysphere.velrivo.Id
import com.velrivo.heysphere.velrivo.utils.ImageUtils
import com.squareup.picasso.Picasso
import com.zwerl.zwerl.R

class RewardItemView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
        fun bind(viewModel: ChatSummaryReward) {

            if (viewModel is ChatSummaryReward.BadgeReward) {
                val sizePx = resources.getDimensionPixelSize(R.dimen.reward_badge_h_w)
                // The image URL asks for a square of the badge dimension, and fit with
                // centerInside keeps the whole badge visible inside the ImageView.
                val imageUrl = ImageUtils.buildImageUrl(viewModel.getImageId(), sizePx, sizePx)
                Picasso.with(context).load(imageUrl).fit().centerInside().into(findViewById<ImageView>(Id.reward_iv))
            } else if (viewModel is ChatSummaryReward.ReputationReward) {
                findViewById<ImageView>(Id.reward_iv).setImageResource(R.drawable.ic_reputation)
            } else if (viewModel is ChatSummaryReward.LevelUnlockReward) {
                findViewById<ImageView>(Id.reward_iv).setImageResource(viewModel.getBonus())
                val levelTv = TextView(context).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                    setTextColor(Color.BLACK)
                    text = viewModel.getLevel().toString()
                    // A generated id is needed because the ConstraintSet connections below refer
                    // to the new view by id.
                    id = View.generateViewId()
                }
                // Each call adds another level TextView, so bind must be called once per view; the
                // decorator inflates a fresh view for each reward.
                this.addView(levelTv)

                // centre the level text over the reward image
                ConstraintSet().apply {
                    // Cloning copies the constraints of all existing children, so applyTo keeps
                    // them while adding the four new connections.
                    clone(this@RewardItemView)
                    connect(levelTv.id, ConstraintSet.TOP, findViewById<ImageView>(Id.reward_iv).id, ConstraintSet.TOP, 0)
                    connect(levelTv.id, ConstraintSet.BOTTOM, findViewById<ImageView>(Id.reward_iv).id, ConstraintSet.BOTTOM, 0)
                    connect(levelTv.id, ConstraintSet.START, findViewById<ImageView>(Id.reward_iv).id, ConstraintSet.START, 0)
                    connect(levelTv.id, ConstraintSet.END, findViewById<ImageView>(Id.reward_iv).id, ConstraintSet.END, 0)
                    applyTo(this@RewardItemView)
                }
            }
            // Runs after the type-specific branch for every reward, including a subtype none of
            // the branches matches.
            findViewById<TextView>(Id.title_tv).text = viewModel.getTitle()
            findViewById<TextView>(Id.subtitle_tv).text = viewModel.getSubtitle()
        }
}
