/*
 * Turns chat messages into list items for the chat screen, with styled text for mentions and
 * reaction summaries. toViewModels sorts the messages, maps each one through toViewModel, then
 * adjusts each item against the one before it: it groups follow-up messages, inserts day
 * separators and merges runs of muted items. toViewModel builds text or picture items, adding
 * mention spans through applyMentionSpans and like and why summaries through buildLikeSummary and
 * buildWhySummary. Several fields the caller sets (chatType, query, searching, highlighted,
 * mentionClickListener) are read during mapping, so they must be set before mapping starts.
 */
package com.velrivo.heysphere.velrivo.chat.base

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.velrivo.heysphere.velrivo.core.GateSetting
import com.velrivo.heysphere.velrivo.cache.ExpertFavouriteRepository
import com.velrivo.heysphere.velrivo.chat.ChatStore
import com.velrivo.heysphere.velrivo.chat.MentionSpan
import com.velrivo.heysphere.velrivo.chat.base.BaseChatContentViewModel.ChatPictureViewModel
import com.velrivo.heysphere.velrivo.chat.base.BaseChatContentViewModel.ChatTextViewModel
import com.velrivo.heysphere.velrivo.data.model.ThreadFilter
import com.velrivo.heysphere.velrivo.data.model.User
import com.velrivo.heysphere.velrivo.data.model.messages.Attachment
import com.velrivo.heysphere.velrivo.data.model.messages.BaseMessage
import com.velrivo.heysphere.velrivo.data.model.messages.ImageMessage
import com.velrivo.heysphere.velrivo.data.model.messages.LocalMessage
import com.velrivo.heysphere.velrivo.data.model.messages.Reaction
import com.velrivo.heysphere.velrivo.data.model.messages.ReplyMessage
import com.velrivo.heysphere.velrivo.data.model.chat_elements.UserGeneratedMessage
import com.velrivo.heysphere.velrivo.utils.TimeUtils
import com.zwerl.zwerl.R

class ChatItemMapper(
    private val context: Context,
    private val myAgentId: String,
    private val chatStates: ChatStore,
    private val favouriteInteractor: ExpertFavouriteRepository
) {
    /**
     * Attached to mention spans; as a lateinit it must be assigned before a ReplyMessage with an
     * in-range, resolvable mention is mapped, or the read throws.
     */
    lateinit var mentionClickListener: MentionSpan.MentionClickListener
    /**
     * Read for content items in toViewModels and by addFavouriteGreeting; as a lateinit it must be
     * set before toViewModels yields its first item.
     */
    lateinit var chatType: ThreadFilter
    /**
     * An agentId compared against senders, reactors and mentioned users; matching entries are
     * placed first in reaction summaries and styled separately.
     */
    var query: String? = null
    var showTimestamps: Boolean = false
    /**
     * Copied into every content item's edited flag by toViewModel.
     */
    var highlighted: Boolean = false
    /**
     * Decides pinned in toViewModel, together with query.
     */
    var searching: Boolean = false

    /**
     * Lists the users behind Why reactions as comma-separated labels. The own reaction moves to
     * the front, then the query user's, so [A, me, Q] becomes [me, A, Q] and then [Q, me, A]; an
     * empty or Why-free list gives an empty builder.
     */
    fun buildWhySummary(reactions: List<Reaction>): SpannableStringBuilder {
        val reactions = reactions.filterIsInstance<Reaction.Why>().toMutableList()
        val ugc = reactions.firstOrNull { it.user.agentId == myAgentId }
        // The local is not yet in scope in its own initializer, so query inside the lambda is the
        // mapper's property.
        val query = reactions.firstOrNull { it.user.agentId == query }

        if (ugc != null) {
            reactions.remove(ugc)
            reactions.add(0, ugc)
        }
        if (query != null) {
            reactions.remove(query)
            reactions.add(0, query)
        }

        val builder = SpannableStringBuilder()
        reactions.forEachIndexed { index, reaction ->
            if (index == 0) {
                builder.append(buildUserLabel(reaction.user))
            } else {
                builder.append(", ").append(buildUserLabel(reaction.user))
            }
        }
        return builder
    }

    /**
     * Uses the same ordering and joining as buildWhySummary, applied to Like reactions.
     */
    fun buildLikeSummary(reactions: List<Reaction>): SpannableStringBuilder {
        val reactions = reactions.filterIsInstance<Reaction.Like>().toMutableList()
        val ugc = reactions.firstOrNull { it.user.agentId == myAgentId }
        val query = reactions.firstOrNull { it.user.agentId == query }

        if (ugc != null) {
            reactions.remove(ugc)
            reactions.add(0, ugc)
        }
        if (query != null) {
            reactions.remove(query)
            reactions.add(0, query)
        }

        val builder = SpannableStringBuilder()
        reactions.forEachIndexed { index, reaction ->
            if (index == 0) {
                builder.append(buildUserLabel(reaction.user))
            } else {
                builder.append(", ").append(buildUserLabel(reaction.user))
            }
        }
        return builder
    }

    /**
     * The own check comes first, so if query equals myAgentId that user gets the likes_you label
     * rather than the user label; both special labels are drawn in black, and other users show
     * fullName unstyled.
     */
    private fun buildUserLabel(user: User): SpannableString {
        val label: SpannableString
        if (user.agentId == myAgentId) {
            label = SpannableString(context.getString(R.string.likes_you))
            label.setSpan(
                ForegroundColorSpan(Color.BLACK), 0, label.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else if (user.agentId == query) {
            label = SpannableString(context.getString(R.string.user))
            label.setSpan(
                ForegroundColorSpan(Color.BLACK), 0, label.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            label = SpannableString(user.fullName)
        }
        return label
    }

    /**
     * Returns a fresh list; last says whether this batch is the final one, which lets its final
     * text item keep its expanded state.
     */
    fun toViewModels(elements: List<BaseMessage>, last: Boolean): List<BaseChatItem> {
        val data = mutableListOf<BaseChatItem>()
        // The predecessor checks below compare neighbours in this sorted order, not in input
        // order.
        val sortedElements = elements.sortedWith(ChatItemComparator())

        sortedElements.forEachIndexed { index, e ->
            val predecessor = if (index > 0) sortedElements[index - 1] else null

            val viewModel = toViewModel(e)

            // Favourite threads mark content items deleted; Query threads mark them liked.
            if (viewModel is BaseChatContentViewModel && chatType is ThreadFilter.Favourite) {
                viewModel.deleted = true
            } else if (viewModel is BaseChatContentViewModel && chatType is ThreadFilter.Query) {
                viewModel.liked = true
            }

            if (viewModel is BaseChatContentViewModel) {
                // Content items only come from a UserGeneratedMessage, so the cast of e cannot
                // fail here. A sender's follow-up within five minutes (300000 ms) is grouped: a
                // predecessor at 10:00:00 and e at 10:04:59 differ by 299000 ms, so initialized
                // becomes false.
                if (predecessor != null && predecessor is UserGeneratedMessage) {
                    if (predecessor.agentId == (e as UserGeneratedMessage).agentId
                        && e.createdAt.time - predecessor.createdAt.time < 5 * 60 * 1000
                    ) {
                        viewModel.initialized = false
                    }
                }
                // Only the final sorted element is marked seen.
                if (index == sortedElements.size - 1) {
                    viewModel.seen = true
                }
            }

            // A date separator is added before the first message of a new day, so that message
            // follows it in data.
            if (predecessor != null && e is UserGeneratedMessage && !TimeUtils.isSameDay(e.createdAt, predecessor.createdAt)) {
                data.add(
                    LocalMessage(
                        TimeUtils.getSyncdDate(),
                        TimeUtils.getChatDisplayTimestamp(e.createdAt, context)
                    )
                )
            }
            // When last is false every text item collapses; when last is true all but the final
            // sorted element do.
            if (!last) {
                if (viewModel is ChatTextViewModel) {
                    viewModel.expanded = false
                }
            } else if (viewModel is ChatTextViewModel && index < sortedElements.size - 1) {
                viewModel.expanded = false
            }

            val latestItem = data.lastOrNull()

            // Consecutive muted messages from one agent collapse into the earlier item, whose
            // count grows: three in a row leave one item with its count raised by two. A day
            // separator between them breaks the run, because latestItem is then the separator.
            if (latestItem is MutedMessageViewModel && viewModel is MutedMessageViewModel && latestItem.agentId == viewModel.agentId) {
                latestItem.count++
            } else {
                if (viewModel != null) {
                    data.add(viewModel)
                }
                // Runs after each addition, but it only inspects the first item of the list.
                data.addFavouriteGreeting()
            }
        }


        return data.toList()
    }

    /**
     * When the gated ThrottledFavouritePayments setting is yes in a Favourite thread and the list
     * starts with a bot text item, that item's body is replaced with the favourite_ab_bot_message
     * text; repeated calls write the same text again.
     */
    private fun MutableList<BaseChatItem>.addFavouriteGreeting() {
        val current = this.firstOrNull()

        if (current != null && chatType is ThreadFilter.Favourite && GateSetting.ThrottledFavouritePayments.value == "yes") {
            if (current is ChatTextViewModel && current.sender.isBot) {
                current.body = SpannableStringBuilder(context.getString(R.string.favourite_ab_bot_message))
            }
        }
    }

    /**
     * Each attachment marks a mention at [width, width + height) in the builder, with width as the
     * start and height as the length. A span is applied only if the attendant resolves to an
     * agentId and the range ends within previewText: length 10, width 4 and height 6 give 9 < 10
     * and span [4, 10), while width 5 gives 10 < 10 and is skipped.
     */
    private fun applyMentionSpans(e: ReplyMessage, builder: SpannableStringBuilder, list: List<Attachment>): SpannableStringBuilder {
        val textDarkMentionColor = ContextCompat.getColor(context, R.color.blue_dark)
        val ownMentionBackground = ContextCompat.getColor(context, R.color.green_highlight)
        val otherMentionBackground = ContextCompat.getColor(context, R.color.blue_highlight)

        list.forEach { c ->
            val user = chatStates.attendants[c.attendantId]
            val u = user?.agentId
            if (u != null) {
                if (e.previewText != null && c.width + c.height - 1 < e.previewText!!.length) {
                    val span = MentionSpan(c.attendantId, e.id, mentionClickListener)

                    // Own mentions are clickable, dark blue on green; the query user's mentions
                    // get only the blue background and no click span; all other mentions are
                    // clickable, dark blue on blue.
                    if (u == myAgentId) {
                        builder.setSpan(span, c.width, c.width + c.height, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        builder.setSpan(BackgroundColorSpan(ownMentionBackground), c.width, c.width + c.height, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        builder.setSpan(ForegroundColorSpan(textDarkMentionColor), c.width, c.width + c.height, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } else if (query == u) {
                        builder.setSpan(BackgroundColorSpan(otherMentionBackground), c.width, c.width + c.height, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } else {
                        builder.setSpan(span, c.width, c.width + c.height, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        builder.setSpan(ForegroundColorSpan(textDarkMentionColor), c.width, c.width + c.height, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        builder.setSpan(BackgroundColorSpan(otherMentionBackground), c.width, c.width + c.height, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
        }
        return builder
    }

    /**
     * Returns null for anything that is not a UserGeneratedMessage, and for user messages that are
     * neither replies nor images.
     */
    fun toViewModel(item: BaseMessage): BaseChatItem? {
        if (item !is UserGeneratedMessage) return null

        // Other users' muted messages become placeholders; own muted messages skip this branch and
        // render normally unless they are reported.
        if (item.isMuted && myAgentId != item.agentId) {
            return MutedMessageViewModel(item.id, item.createdAt, item.attendantId, item.userName, item.agentId!!, query == myAgentId)
        } else if (item.isReported) {
            return ReportedMessageViewModel(item.id, item.createdAt)
        } else {
            val viewModel = when (item) {
                is ReplyMessage -> {
                    val builder = SpannableStringBuilder(item.previewText)
                    if (item.attachments.isNotEmpty()) {
                        applyMentionSpans(item, builder, item.attachments)
                    }

                    ChatTextViewModel(
                        item.id,
                        item.createdAt,
                        item.user,
                        item.user.agentId == myAgentId,
                        item.user.agentId == query,
                        item.index,
                        builder,
                        item.replies,
                        !item.edited,
                        false,
                        item.bodyText
                    ).also {
                        it.metadata = item.quote
                    }
                }
                is ImageMessage -> ChatPictureViewModel(
                    item.id,
                    item.createdAt,
                    item.user,
                    item.user.agentId == myAgentId,
                    item.user.agentId == query,
                    item.index,
                    item.image.imageId,
                    item.image.width,
                    item.image.height
                )
                else -> return null
            }

            // Only the current user's reactions set the sending and highlighted flags; the counts
            // and summaries below use all reactions.
            val ownMessageReactions = item.reactions.filter { it.user.agentId == myAgentId }

            if (ownMessageReactions.firstOrNull { it is Reaction.Like } != null) {
                viewModel.sending = true
            }

            if (ownMessageReactions.firstOrNull { it is Reaction.Why } != null) {
                viewModel.highlighted = true
            }

            // index holds the Like count and count holds the Why count.
            viewModel.index = item.reactions.count { it is Reaction.Like }
            viewModel.count = item.reactions.count { it is Reaction.Why }
            viewModel.text = buildLikeSummary(item.reactions.toMutableList())
            viewModel.caption = buildWhySummary(item.reactions.toMutableList())
            viewModel.edited = highlighted

            // pinned is true only while searching, when the current user is the query and the
            // sender is someone else.
            viewModel.pinned = if (searching && query != viewModel.sender.agentId && myAgentId == this.query) true else false

            return viewModel
        }
    }
}
