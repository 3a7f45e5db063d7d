/*
 * A click handler that reports its one fixed tag to an OnTagCheckListener, so each tag view
 * carries its own instance.
 */
package com.velrivo.heysphere.velrivo.picker

import android.view.View

import com.velrivo.heysphere.velrivo.picker.view_models.SelectableTag

internal class TagCheckClickListener(
    private val listener: PickerTagTickerView.OnTagCheckListener,
    private val tagViewModel: SelectableTag
) :
    View.OnClickListener {

    override fun onClick(v: View) {
        listener.onChildTagClicked(tagViewModel)
    }
}
