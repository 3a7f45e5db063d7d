package com.velrivo.heysphere.velrivo.picker

import android.view.View

internal class ToolbarActionListener(private val fragment: PickerFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any click on the toolbar action closes the search via the presenter.
        fragment.presenter.onSearchClosed()
    }
}
