/*
 * Declares the reported-message row view, which is inflated from XML through its only constructor,
 * and the ReportedMessageClickListener type that bind takes with a ReportedMessageViewModel.
 */
package com.velrivo.heysphere.velrivo.chat.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.velrivo.heysphere.velrivo.chat.base.ReportedMessageViewModel

class ReportedMessageView: LinearLayout {

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)

    fun bind(viewModel: ReportedMessageViewModel, clickListener: ReportedMessageClickListener) {

    }

    interface ReportedMessageClickListener {
    }
}
