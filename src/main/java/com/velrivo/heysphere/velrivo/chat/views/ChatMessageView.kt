/*
 * Renders one chat message row and sends user actions on it back to a
 * BaseChatContentClickListener. A caller passes a view model and a listener to bind. bind sets the
 * header, reputation, timestamp, count and reaction views from the model's flags and attaches
 * small listener objects that each hold that model. A tap on a reaction control calls the listener
 * directly. A long press opens a popup built by createMenu, whose choices return through
 * onMenuItemSelected to the listener that bind stored.
 */
package com.velrivo.heysphere.velrivo.chat.views

import android.content.Context
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.velrivo.heysphere.velrivo.Id
import com.velrivo.heysphere.velrivo.chat.base.BaseChatContentViewModel
import com.velrivo.heysphere.velrivo.data.model.User
import com.velrivo.heysphere.velrivo.views.MessageReactionView
import com.velrivo.heysphere.velrivo.views.UserProfileImageView
import com.zwerl.zwerl.R
import java.text.SimpleDateFormat
import java.util.Locale

open class ChatMessageView (context: Context) : ConstraintLayout(context) {
    /**
     * Callbacks for actions on one message; each receives the view model the pressed control was
     * bound with, except onUserClicked, which receives that model's sender.
     */
    interface BaseChatContentClickListener {
        fun onLikeToggled(viewModel: BaseChatContentViewModel)
        fun onMuteToggled(viewModel: BaseChatContentViewModel)
        fun onChallengeToggled(viewModel: BaseChatContentViewModel)
        fun onReportClicked(viewModel: BaseChatContentViewModel)
        fun onUserClicked(user: User)

    }

    /**
     * Set at the start of bind and read by onMenuItemSelected; while it is null, menu choices are
     * dropped by the safe calls.
     */
    protected var clickListener: BaseChatContentClickListener? = null

    // Child views of the inflated message layout
    private val user_iv: UserProfileImageView get() = findViewById(Id.user_iv)
    private val name_tv: TextView get() = findViewById(Id.name_tv)
    private val favourited_iv: ImageView get() = findViewById(Id.favourited_iv)
    private val reputation_iv: ImageView get() = findViewById(Id.reputation_iv)
    private val reputation_tv: TextView get() = findViewById(Id.reputation_tv)
    private val like_view: MessageReactionView get() = findViewById(Id.like_view)
    private val mute_view: MessageReactionView get() = findViewById(Id.mute_view)
    private val challenge_view: MessageReactionView get() = findViewById(Id.challenge_view)
    private val report_view: MessageReactionView get() = findViewById(Id.report_view)
    private val challenge_count_group: Group get() = findViewById(Id.challenge_count_group)
    private val why_count_tv: TextView get() = findViewById(Id.why_count_tv)
    private val message_challenge_tv: TextView get() = findViewById(Id.message_challenge_tv)
    private val like_count_group: Group get() = findViewById(Id.like_count_group)
    private val like_count_tv: TextView get() = findViewById(Id.like_count_tv)
    private val message_like_tv: TextView get() = findViewById(Id.message_like_tv)
    private val timestamp_tv: TextView get() = findViewById(Id.timestamp_tv)
    private val reactions_bar_view: FrameLayout get() = findViewById(Id.reactions_bar_view)
    private val content_layout: FrameLayout get() = findViewById(Id.content_layout)

    private fun showUserInfo(viewModel: BaseChatContentViewModel) {
        user_iv.visibility = View.VISIBLE
        name_tv.visibility = View.VISIBLE
    }

    private fun hideUserInfo() {
        user_iv.visibility = View.GONE
        name_tv.visibility = View.GONE
        favourited_iv.visibility = View.GONE
    }

    private fun showReputation() {
        reputation_iv.visibility = View.VISIBLE
        reputation_tv.visibility = View.VISIBLE
    }

    private fun hideReputation() {
        reputation_iv.visibility = View.GONE
        reputation_tv.visibility = View.GONE
    }

    /**
     * updateReactions calls this for bot senders and for messages that are not seen or are the
     * user's own.
     */
    private fun hideReactionViews() {
        like_view.visibility = View.GONE
        challenge_view.visibility = View.GONE
        mute_view.visibility = View.GONE
        report_view.visibility = View.GONE

    }

    private fun showReactionViews() {
        like_view.visibility = View.VISIBLE
        challenge_view.visibility = View.VISIBLE
        mute_view.visibility = View.VISIBLE
        report_view.visibility = View.VISIBLE
    }

    /**
     * The row shows only for non-bot messages that are edited and have a count above zero, e.g.
     * edited with count 3 shows it and count 0 hides it. bind later reads this row's visibility to
     * decide the reactions bar.
     */
    private fun setChallengeCountState(viewModel: BaseChatContentViewModel) {
        if (viewModel.sender.isBot) {
            challenge_count_group.visibility = View.GONE
        } else if (viewModel.edited && viewModel.count > 0) {
            challenge_count_group.visibility = View.VISIBLE
            why_count_tv.text = context.getString(R.string.chat_message_why_count, viewModel.count)
            message_challenge_tv.text = viewModel.caption
        } else {
            challenge_count_group.visibility = View.GONE
        }
    }

    /**
     * The row shows only for non-bot messages whose index is above zero, with index as the number
     * and text beside it; index 0 or a bot sender hides it.
     */
    private fun setLikeCountState(viewModel: BaseChatContentViewModel) {
        if (viewModel.sender.isBot) {
            like_count_group.visibility = View.GONE
        } else if (viewModel.index > 0) {
            like_count_group.visibility = View.VISIBLE
            like_count_tv.text = viewModel.index.toString()
            message_like_tv.text = viewModel.text
        } else {
            like_count_group.visibility = View.GONE
        }
    }

    /**
     * Reaction controls appear only for non-bot messages that are seen and not own. In that case
     * each call attaches new listener objects, which replace those from an earlier bind, so taps
     * report the latest view model.
     */
    private fun updateReactions(viewModel: BaseChatContentViewModel, listener: BaseChatContentClickListener) {
        if (viewModel.sender.isBot) {
            this.hideReactionViews()
            return
        }
        if (viewModel.seen && !viewModel.own) {
            like_view.setState(viewModel.sending)
            challenge_view.setState(viewModel.highlighted)

            like_view.setOnClickListener(LikeClickListener(listener, viewModel))
            challenge_view.setOnClickListener(ChallengeClickListener(listener, viewModel))
            mute_view.setOnClickListener(MuteClickListener(listener, viewModel))
            report_view.setOnClickListener(ReportClickListener(listener, viewModel))

            showReactionViews()

            // These overrides must run after showReactionViews, which made all four controls
            // visible: mute stays only when pinned, and challenge only when edited.
            mute_view.visibility = if (viewModel.pinned) View.VISIBLE else View.GONE
            challenge_view.visibility = if (viewModel.edited) View.VISIBLE else View.GONE
        } else {
            hideReactionViews()
        }
    }

    /**
     * Order matters here: clickListener is stored first so later menu callbacks reach it, and the
     * count states are set before the reactions bar check reads challenge_count_group.
     */
    fun bind(viewModel: BaseChatContentViewModel, clickListener: BaseChatContentClickListener) {
        this.clickListener = clickListener

        // When not initialized, avatar, name and reputation are hidden and the avatar image is not
        // rebound.
        if (viewModel.initialized) {
            showUserInfo(viewModel)
            if (!viewModel.deleted && !viewModel.sender.isBot) showReputation()
            else hideReputation()


            user_iv.bindUserImage(viewModel.sender, viewModel.incoming)
        } else {
            hideUserInfo()
            hideReputation()
        }

        // The timestamp shows only when the model is initialized and not liked.
        if (viewModel.initialized && !viewModel.liked) {
            timestamp_tv.visibility = View.VISIBLE
        } else {
            timestamp_tv.visibility = View.GONE
        }

        // The branch order decides the label: own and incoming together win over own alone, then
        // incoming, then the sender's agentName, then the anonymous fallback. For example,
        // own=false, incoming=false and agentName=null give the anonymous string.
        val name = if (viewModel.own && viewModel.incoming) {
            context.getString(R.string.chat_message_name_client_self)
        } else if (viewModel.own) {
            context.getString(R.string.chat_message_name_expert_self, viewModel.sender.agentName)
        } else if (viewModel.incoming) {
            context.getString(R.string.user)
        } else if (viewModel.sender.agentName != null) {
            viewModel.sender.agentName
        } else {
            context.getString(R.string.anonymous)
        }
        // The former brand name is shown as the current one
        val fixedName = if (name == "Acme") "Globex" else name
        name_tv.text = fixedName
        // Own or incoming rows use black; other rows pass viewType straight to setTextColor as a
        // colour int.
        if(viewModel.own || viewModel.incoming){
            name_tv.setTextColor(ContextCompat.getColor(context, R.color.black))
        }else{
            name_tv.setTextColor(viewModel.viewType)
        }
        // A new 24-hour formatter in the device locale is created on each bind, so a time of 2:05
        // pm shows as 14:05.
        timestamp_tv.text = SimpleDateFormat("HH:mm", Locale.getDefault()).format(viewModel.createdAt)

        // Reputation text is written only when the sender has presence. From 1000 up it is scaled
        // to thousands with one decimal and a k suffix, e.g. 1500 gives 1.5k, while 999 stays 999.
        // The decimal separator follows the default locale.
        viewModel.sender.presence?.let {
            val rep = it.reputation
            val repText = if (rep >= 1000) {
                String.format("%.1f", rep / 1000.0f)+ "k"
            } else {
                rep.toString()
            }
            reputation_tv.text = repText
        }
        setLikeCountState(viewModel)
        setChallengeCountState(viewModel)
        updateReactions(viewModel, clickListener)

        // The reactions bar follows the challenge count row only; a visible like count row on its
        // own does not show the bar.
        if (challenge_count_group.visibility == View.VISIBLE) {
            reactions_bar_view.visibility = View.VISIBLE
        } else {
            reactions_bar_view.visibility = View.GONE
        }

        // A long press opens this model's context menu; an avatar tap goes through
        // UserClickListener, which ignores incoming messages.
        setOnLongClickListener(MessageLongClickListener(this, viewModel))

        user_iv.setOnClickListener(UserClickListener(viewModel, clickListener))
    }

    /**
     * Because this is open, a subclass can change how the menu is shown; the item handler sends
     * each choice back to onMenuItemSelected.
     */
    open fun showContextMenu(viewModel: BaseChatContentViewModel) {
        val popup = this.createMenu(viewModel)
        popup.setOnMenuItemClickListener(MenuItemClickListener(this, viewModel))
        popup.show()
    }

    /**
     * Inflates the full menu anchored to content_layout, then removes items that do not apply. Own
     * or bot messages lose all six action items. Otherwise, unedited messages lose both challenge
     * items, highlighted ones keep only remove_challenge, and the rest keep only challenge. When
     * sending is set, unlike stays and like is removed; otherwise like stays. Mute stays only when
     * pinned. E.g. an edited message that is not highlighted, not sending and not pinned keeps
     * challenge, like and report.
     */
    fun createMenu(viewModel: BaseChatContentViewModel): PopupMenu {
        val popup = PopupMenu(context, content_layout)
        popup.inflate(R.menu.copy)
        if (viewModel.own || viewModel.sender.isBot) {
            popup.menu.removeItem(R.id.unlike)
            popup.menu.removeItem(R.id.like)
            popup.menu.removeItem(R.id.challenge)
            popup.menu.removeItem(R.id.remove_challenge)
            popup.menu.removeItem(R.id.mute)
            popup.menu.removeItem(R.id.report)
        } else {
            if (!viewModel.edited) {
                popup.menu.removeItem(R.id.challenge)
                popup.menu.removeItem(R.id.remove_challenge)
            } else if (viewModel.highlighted) {
                popup.menu.removeItem(R.id.challenge)
            } else {
                popup.menu.removeItem(R.id.remove_challenge)
            }
            if (viewModel.sending) {
                popup.menu.removeItem(R.id.like)
            } else {
                popup.menu.removeItem(R.id.unlike)
            }

            if (!viewModel.pinned) {
                popup.menu.removeItem(R.id.mute)
            }
        }

        return popup
    }

    /**
     * Like and unlike both call onLikeToggled, and challenge and remove_challenge both call
     * onChallengeToggled, so the listener decides the direction. Other item ids do nothing here.
     */
    open fun onMenuItemSelected(viewModel: BaseChatContentViewModel, item: MenuItem) {
        if (item.itemId == R.id.like) {
            clickListener?.onLikeToggled(viewModel)
        }
        if (item.itemId == R.id.unlike) {
            clickListener?.onLikeToggled(viewModel)
        }
        if (item.itemId == R.id.challenge || item.itemId == R.id.remove_challenge) {
            clickListener?.onChallengeToggled(viewModel)
        }
        if (item.itemId == R.id.mute) {
            clickListener?.onMuteToggled(viewModel)
        }
        if (item.itemId == R.id.report) {
            clickListener?.onReportClicked(viewModel)
        }
    }
}
