/*
 * Text watcher that acts only in onTextChanged, where it passes the full current text to the
 * presenter's showError on every edit; the before and after callbacks are empty.
 */
package com.velrivo.heysphere.velrivo.picker

import android.text.Editable
import android.text.TextWatcher

class SearchTextWatcher(private val fragment: PickerFragment) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        fragment.presenter.showError(s.toString())
    }
}
