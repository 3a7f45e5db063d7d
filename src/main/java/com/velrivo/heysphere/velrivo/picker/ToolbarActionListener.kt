package com.velrivo.heysphere.velrivo.picker

import android.view.View

internal class ToolbarActionListener(private val fragment: PickerFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A click on the toolbar action (Apply) submits the ticked topics through the presenter.
        fragment.presenter.hideEmpty()
    }
}
