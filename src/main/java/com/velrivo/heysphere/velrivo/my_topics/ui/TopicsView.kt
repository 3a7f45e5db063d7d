/*
 * Callbacks a presenter uses to replace the tag list or redraw it.
 */
package com.velrivo.heysphere.velrivo.my_topics.ui

import com.velrivo.heysphere.velrivo.picker.view_models.PickerItem

interface TopicsView {
    fun notifyTagsChanged()
    fun showTags(items: List<PickerItem>)
}
