/*
 * After each edit, passes the full text to showError() on the object that
 * chatActivity.isNetworkConnected() returns; the before-change and during-change callbacks do
 * nothing.
 */
package com.velrivo.heysphere.velrivo.chat

import android.text.Editable
import android.text.TextWatcher

class ChatTextWatcher(private val chatActivity: ChatActivity) : TextWatcher {

    override fun afterTextChanged(editable: Editable) {
        chatActivity.isNetworkConnected().showError(editable.toString())
    }

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        //No op.
    }

    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        //No op.
    }
}
