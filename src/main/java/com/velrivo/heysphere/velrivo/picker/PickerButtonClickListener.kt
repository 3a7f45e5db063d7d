/*
 * Click handler that forwards any tap straight to the presenter's showLoading of the fragment and
 * ignores the clicked view.
 */
package com.velrivo.heysphere.velrivo.picker

import android.view.View

internal class PickerButtonClickListener(private val fragment: PickerFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.presenter.showLoading()
    }
}
