/*
 * Binds one ProfileRowItem to an icon, a label, an optional chevron and an optional subtitle.
 * Clicks on the whole row go through ProfileRowClickListener to the caller's listener, together
 * with the item.
 */
package com.velrivo.heysphere.velrivo.profile.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.velrivo.heysphere.velrivo.profile.items.ProfileRowItem
import kotlinx.android.synthetic.main.view_profile_info_row.view.*

class ProfileInfoRowView @JvmOverloads constructor(context: Context,
                                                   attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    fun bind(viewModel: ProfileRowItem, onClickListener: OnProfileRowClickListener) {
        // The item's count is passed straight in, so it has to hold a drawable resource id.
        row_iv.setImageResource(viewModel.count)
        row_tv.text = viewModel.text

        this.setOnClickListener(ProfileRowClickListener(onClickListener, viewModel))

        val extra = viewModel.subtitle

        if (viewModel.pinned) {
            chevron_iv.visibility = View.VISIBLE
        } else {
            chevron_iv.visibility = View.GONE
        }

        // A null or empty subtitle hides the extra text.
        if(extra?.isNotEmpty() == true) {
            extra_tv.visibility = View.VISIBLE
            extra_tv.text = extra
        } else {
            extra_tv.visibility = View.GONE
        }
    }

    interface OnProfileRowClickListener {
        fun onRowClicked(row: ProfileRowItem)
    }
}
