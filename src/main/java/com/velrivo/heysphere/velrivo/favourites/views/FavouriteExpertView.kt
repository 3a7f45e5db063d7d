/*
 * Fills one favourite-expert row from a FavouriteExpertItem: avatar, name, an optional time label,
 * a count badge with bold text when the rating is positive, a subtitle, and a marker for active
 * items. A tap on the row reaches onItemClick through ItemClickListener. The options icon opens a
 * popup through OptionsClickListener, and that popup leads to onRemoveClick.
 */
package com.velrivo.heysphere.velrivo.favourites.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.velrivo.heysphere.velrivo.favourite.presentation.FavouriteExpertItem
import com.velrivo.heysphere.velrivo.utils.DateUtils
import com.zwerl.zwerl.R
import kotlinx.android.synthetic.main.layout_favourite_expert.view.*
import java.util.Date

class FavouriteExpertView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    fun bind(viewModel: FavouriteExpertItem, onItemClickListener: OnItemClickListener) {
        user_iv.bindUser(viewModel.user)
        name_tv.text = viewModel.user.fullName

        // The time label shows only when answeredAt is set, and it measures from that date to now.
        // Without a date the label is GONE.
        viewModel.answeredAt?.let {
            time_ago_tv.visibility = View.VISIBLE
            time_ago_tv.text = DateUtils.formatTimeSpan(it, Date(), 1, true)
        } ?: run { time_ago_tv.visibility = View.GONE }

        // For example, a rating of 3 shows "3" in bold, while 0 or a negative rating hides the
        // badge. Both branches set the typeface, so a row bound again does not keep the bold style
        // of an earlier item.
        if (viewModel.rating > 0) {
            new_message_layout.visibility = View.VISIBLE
            new_message_count_tv.visibility = View.VISIBLE
            new_message_count_tv.text = viewModel.rating.toString()
            name_tv.setTypeface(null, Typeface.BOLD)
            subtitle_tv.setTypeface(null, Typeface.BOLD)
        } else {
            new_message_layout.visibility = View.GONE
            name_tv.setTypeface(null, Typeface.NORMAL)
            subtitle_tv.setTypeface(null, Typeface.NORMAL)
        }

        // An answer text takes priority. Without one, the subtitle uses a string formatted with
        // the user's full name, chosen by whether the item is active.
        viewModel.answer?.let { subtitle_tv.text = it }
                ?: if (viewModel.active) {
                    subtitle_tv.text = context.getString(R.string.favourite_creator_no_message_subtitle, viewModel.user.fullName)
                } else {
                    subtitle_tv.text = context.getString(R.string.favourite_no_message_subtitle, viewModel.user.fullName)
                }

        if (viewModel.active) {
            favourite_creator_iv.visibility = View.VISIBLE
        } else {
            favourite_creator_iv.visibility = View.GONE
        }

        options_iv.setOnClickListener(OptionsClickListener(onItemClickListener, viewModel))
        // hide the options button for items without an expert id
        if (viewModel.expertId == null) {
            // INVISIBLE keeps the icon's space in the layout, unlike GONE.
            options_iv.visibility = View.INVISIBLE
        } else {
            options_iv.visibility = View.VISIBLE
        }
        setOnClickListener(ItemClickListener(onItemClickListener, viewModel))
    }

    interface OnItemClickListener {

        fun onItemClick(item: FavouriteExpertItem)

        fun onRemoveClick(item: FavouriteExpertItem)
    }
}
