/*
 * Shows a user's topics as chips in a flexbox, with a count, a loading spinner and an add-topics
 * link whose text depends on whether any topics are loaded. Chips are rebuilt from the
 * TopicListItem pairs only when loaded data changes their count. Each rebuild attaches an expand
 * listener and limits the flexbox height again, a limit that constrainFlexbox and
 * unconstrainFlexbox switch on and off.
 */
package com.velrivo.heysphere.velrivo.profile.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayout
import com.velrivo.heysphere.velrivo.profile.TopicListItem
import com.velrivo.heysphere.velrivo.profile.items.TopicItem
import com.velrivo.heysphere.velrivo.views.ProfileTopicItemView
import com.zwerl.zwerl.R
import kotlinx.android.synthetic.main.view_profile_topics.view.*

class ProfileTopicsView @JvmOverloads constructor(context: Context?,
                                                  attrs: AttributeSet?)
    : ConstraintLayout(context, attrs) {

    @SuppressLint("SetTextI18n")
    fun bind(profileTopics: TopicListItem, listener: ProfileTopicsListener) {
        topic_count_tv.text = "(${profileTopics.topics.size})"
        // A new click listener is set on every bind, even while the link is hidden.
        add_topics_tv.setOnClickListener(ProfileTopicsMoreClickListener(listener))

        if (profileTopics.isLoaded) {
            progress_bar.visibility = View.GONE
        } else {
            progress_bar.visibility = View.VISIBLE
        }


        if (profileTopics.isVisible) {
            add_topics_tv.visibility = View.VISIBLE
            // The plain add-topics text needs loaded data with at least one topic; while loading,
            // or with no topics, the first-time text shows.
            if (profileTopics.isLoaded && profileTopics.topics.size > 0) {
                add_topics_tv.text = context.getString(R.string.profile_add_topics)
            } else {
                add_topics_tv.text = context.getString(R.string.profile_add_topics_first_time)
            }
        } else {
            add_topics_tv.visibility = View.GONE
        }

        // Chips are rebuilt only while isLoaded is set and the child count differs from the topic
        // count. A change that keeps the same size leaves the old chips in place.
        if (topics_flexbox.childCount != profileTopics.topics.size && profileTopics.isLoaded) {
            // The empty-state label is updated only on a rebuild, so otherwise it keeps its last
            // state.
            if (profileTopics.topics.size == 0) {
                no_topic_tv.visibility = View.VISIBLE
            } else {
                no_topic_tv.visibility = View.GONE
            }
            topics_flexbox.flexDirection = FlexDirection.ROW
            topics_flexbox.removeAllViews()
            profileTopics.topics.forEach {
                // Each topic pair gives the name of its first element and its second element as it
                // is.
                val topic = TopicItem(it.first.name, it.second)
                val topicItemView = ProfileTopicItemView(context)
                topicItemView.bindTopic(topic)
                topics_flexbox.addView(topicItemView)
            }

            view_all_button.expandStateChangeListener = ProfileTopicsExpandListener(this)
            constrainFlexbox(topics_flexbox)
        }
    }

    interface ProfileTopicsListener {
        fun onAddTopicsClicked()
    }

    fun unconstrainFlexbox(flexbox: FlexboxLayout) {
        val params = flexbox.layoutParams as ConstraintLayout.LayoutParams
        params.constrainedHeight = false
        // Reassigning layoutParams makes the change take effect by requesting a new layout.
        flexbox.layoutParams = params
    }

    fun constrainFlexbox(flexbox: FlexboxLayout) {
        val params = flexbox.layoutParams as ConstraintLayout.LayoutParams
        params.constrainedHeight = true
        flexbox.layoutParams = params
    }

}
