/*
 * Forwards a tap on the challenge control to onChallengeToggled, passing the view model captured
 * when ChatMessageView bound the row.
 */
package com.velrivo.heysphere.velrivo.chat.views

import android.view.View
import com.velrivo.heysphere.velrivo.chat.base.BaseChatContentViewModel

class ChallengeClickListener(val listener: ChatMessageView.BaseChatContentClickListener, val viewModel: BaseChatContentViewModel): View.OnClickListener {
    override fun onClick(view: View?) {
        listener.onChallengeToggled(viewModel)
    }
}
