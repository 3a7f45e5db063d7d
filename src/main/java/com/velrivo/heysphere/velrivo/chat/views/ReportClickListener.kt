/*
 * Forwards a tap on the report control to onReportClicked with the view model captured when
 * ChatMessageView bound the row.
 */
package com.velrivo.heysphere.velrivo.chat.views

import android.view.View
import com.velrivo.heysphere.velrivo.chat.base.BaseChatContentViewModel

class ReportClickListener(val listener: ChatMessageView.BaseChatContentClickListener, val viewModel: BaseChatContentViewModel): View.OnClickListener {
    override fun onClick(view: View?) {
        listener.onReportClicked(viewModel)
    }
}
