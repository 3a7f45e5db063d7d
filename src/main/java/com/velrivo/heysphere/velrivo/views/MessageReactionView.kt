/*
 * Renders one reaction icon, whose kind (like, challenge, mute or report) comes from a styled
 * attribute. Init inflates the icon layout first, so applyAttributes can find the icon view and
 * set its drawable and type. setState then mirrors the selection onto both this view and the icon.
 */
package com.velrivo.heysphere.velrivo.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.velrivo.heysphere.velrivo.Id
import com.velrivo.heysphere.velrivo.StyleableAttrs
import com.zwerl.zwerl.R

class MessageReactionView(context: Context, attributeSet: AttributeSet): FrameLayout(context, attributeSet) {

    enum class Type {
        LIKE,
        CHALLENGE,
        MUTE,
        REPORT
    }

    /**
     * Assigned only by applyAttributes, so reading it before attributes have been applied throws.
     */
    private lateinit var type: Type

    init {
        // Must come before applyAttributes, which needs the icon view to exist.
        View.inflate(context, R.layout.view_message_like, this)
        applyAttributes(attributeSet)
    }

    fun applyAttributes(attrs: AttributeSet?) {
        if (attrs == null) return
        context.theme.obtainStyledAttributes(
            attrs,
            StyleableAttrs.MessageReactionView,
            0,
            0
        ).apply {
            // The attribute values 0, 1, 2 and 6 map to LIKE, CHALLENGE, MUTE and REPORT. Any
            // other value sets LIKE but keeps the layout's own icon.
            when(getInt(0, 0)) {
                0 -> {
                    (findCachedView(Id.upvote_iv) as ImageView).setImageResource(R.drawable.message_reaction_like)
                    type = Type.LIKE
                }
                1 -> {
                    (findCachedView(Id.upvote_iv) as ImageView).setImageResource(R.drawable.message_reaction_challenge)
                    type = Type.CHALLENGE
                }
                2 -> {
                    (findCachedView(Id.upvote_iv) as ImageView).setImageResource(R.drawable.ic_mute_black)
                    type = Type.MUTE
                }
                6 -> {
                    (findCachedView(Id.upvote_iv) as ImageView).setImageResource(R.drawable.message_reaction_report)
                    type = Type.REPORT
                }
                else -> type = Type.LIKE
            }
            recycle()
        }
    }

    /**
     * Both the container and the icon get the selected flag, so a selector on either one reacts.
     */
    fun setState(selected: Boolean) {
        if(selected) {
            this.isSelected = true
            (findCachedView(Id.upvote_iv) as ImageView).isSelected = true
        } else {
            this.isSelected = false
            (findCachedView(Id.upvote_iv) as ImageView).isSelected = false
        }
    }

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Ids that are not found are not cached and are searched again next time.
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
