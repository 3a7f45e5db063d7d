/*
 * Editor action handler for the search field: when the keyboard's search action fires, it clears
 * the field's focus and hides the keyboard.
 */
package com.velrivo.heysphere.velrivo.picker

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.velrivo.heysphere.velrivo.Id

internal class SearchEditorActionListener(private val fragment: PickerFragment) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The fragment view must exist here, because the !! throws otherwise.
            val searchView = fragment.view?.findViewById<EditText>(Id.search_et)!!
            searchView.clearFocus()
            fragment.hideKeyboard()
        }
        // Returning false leaves every action unconsumed, so the default handling still runs.
        return false
    }
}
