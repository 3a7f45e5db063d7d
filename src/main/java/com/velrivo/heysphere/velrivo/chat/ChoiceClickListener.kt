/*
 * Dialog click handler that looks up the tapped option by index and passes its key, with the
 * callback, to the activity's view model.
 */
package com.velrivo.heysphere.velrivo.chat

import android.content.DialogInterface
import com.velrivo.heysphere.velrivo.chat.base.BaseChatContentViewModel

internal class ChoiceClickListener(private val activity: ChatActivity, private val options: List<*>,
                                  private val callback: BaseChatContentViewModel) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, which: Int) {
        // Each option must be a Map.Entry with a String key; anything else throws
        // ClassCastException.
        activity.viewModel.selectOption((options[which] as Map.Entry<*, *>).key as String, callback)
    }
}
