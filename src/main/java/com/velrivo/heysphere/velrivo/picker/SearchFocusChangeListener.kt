/*
 * Focus handler that asks the presenter to showSearch when the search field gains focus; losing
 * focus does nothing.
 */
package com.velrivo.heysphere.velrivo.picker

import android.view.View

internal class SearchFocusChangeListener(private val fragment: PickerFragment) :
    View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if(hasFocus){
            fragment.presenter.showSearch()
        }
    }
}
