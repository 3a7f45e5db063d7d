/*
 * Watches the occupation field and, after each edit, updates the character counter and the limit
 * warning against a fixed limit of 40, then passes the text to the presenter. Only
 * afterTextChanged does any work; the other two callbacks are empty.
 */
package com.velrivo.heysphere.velrivo.profile.profile_edition

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.velrivo.heysphere.velrivo.Id
import com.zwerl.zwerl.R

class OccupationWatcher(
        private val fragment: EditProfileFragment
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        val t = editable.toString()
        val length = t.length
        // At 41 characters or more, the counter turns pink and the limit message is shown; exactly
        // 40 still counts as within the limit and stays grey.
        if (length > 40) {
            fragment.context?.let {
                fragment.requireView().findViewById<TextView>(Id.occupation_length_tv).setTextColor(ContextCompat.getColor(it, R.color.pink))
                fragment.requireView().findViewById<TextView>(Id.occupation_limit_tv).text = it.getString(R.string.edit_profile_maximum_characters, 40)
                fragment.requireView().findViewById<TextView>(Id.occupation_limit_tv).visibility = View.VISIBLE
            }
        } else {
            fragment.context?.let {
                fragment.requireView().findViewById<TextView>(Id.occupation_length_tv).setTextColor(ContextCompat.getColor(it, R.color.grey_1))
            }
            // INVISIBLE hides the message but keeps its space in the layout, so the fields below
            // do not move when the warning toggles.
            fragment.requireView().findViewById<TextView>(Id.occupation_limit_tv).visibility = View.INVISIBLE
        }
        // The counter is rewritten on every edit in both branches, formatted from the current
        // length and the limit of 40.
        fragment.requireView().findViewById<TextView>(Id.occupation_length_tv).text = fragment.context?.getString(R.string.edit_profile_length_limit, length, 40)

        // The presenter checks the length again against its own occupationLimit to enable or
        // disable saving, so the 40 here only drives the visual warning.
        fragment.presenter.onOccupationChanged(t)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
