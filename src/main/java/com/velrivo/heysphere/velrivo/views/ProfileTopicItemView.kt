/*
 * Inflated row that shows one topic's name and its rank; bindTopic writes both fields on every
 * call, so a reused view fully takes on the new topic.
 */
package com.velrivo.heysphere.velrivo.views

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.velrivo.heysphere.velrivo.Id
import com.velrivo.heysphere.velrivo.profile.items.TopicItem
import com.zwerl.zwerl.R

class ProfileTopicItemView(context: Context?) : LinearLayout(context) {

  init {
    inflate(this.context, R.layout.view_profile_topic_item, this)
  }

  fun bindTopic(viewModel: TopicItem) {
    findViewById<TextView>(Id.tag_name_tv).text = viewModel.topicName
    findViewById<TextView>(Id.reputation_tv).text = viewModel.rank.toString()
  }
}
