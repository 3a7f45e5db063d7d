/*
 * Presenter contract for the topics screen: load tags, toggle one, plus Refreshable's refresh.
 */
package com.velrivo.heysphere.velrivo.my_topics.ui

import com.velrivo.heysphere.velrivo.base.Refreshable
import com.velrivo.heysphere.velrivo.picker.view_models.SelectableTag

interface TopicsPresenter : Refreshable {
    fun loadTags()
    fun toggleTag(viewModel: SelectableTag)
}
