/*
 * Shows an answer state as a text label plus an optional icon, with child views looked up once and
 * then kept in a per-view cache.
 */
package com.velrivo.heysphere.velrivo.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.velrivo.heysphere.velrivo.Id
import com.velrivo.heysphere.velrivo.data.model.AnswerState
import com.zwerl.zwerl.R

class AnswerStateView(context: Context, attrs: AttributeSet): LinearLayout(context, attrs) {

    init {
        LinearLayout.inflate(context, R.layout.view_answer_state, this)
    }

    fun setState(state: AnswerState) {
        // A null text keeps whatever the label showed before.
        state.text?.let { s ->
            (findCachedView(Id.state_tv) as TextView).text = s
        }
        // With no icon resource the icon is removed from the layout entirely, not just left blank.
        if(state.iconRes != null) {
            (findCachedView(Id.state_iv) as ImageView).setImageResource(state.iconRes!!)
            (findCachedView(Id.state_iv) as ImageView).visibility = View.VISIBLE
        } else {
            (findCachedView(Id.state_iv) as ImageView).visibility = View.GONE
        }
    }

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * A null lookup result counts as a miss, so ids not found are searched again on each call.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }
}
