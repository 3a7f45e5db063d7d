/*
 * Once a report on a message succeeds, marks the captured message as reported; the report body is
 * not read.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.model.messages.BaseMessage
import com.velrivo.heysphere.velrivo.data.model.messages.UserGeneratedMessage
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiReport
import io.reactivex.functions.Consumer

/**
 * The message is cast to UserGeneratedMessage, so any other BaseMessage throws ClassCastException
 * inside accept.
 */
internal class ReportAppliedConsumer(private val chatElement: BaseMessage) :
    Consumer<ApiReport.ApiMessageReport> {

    @Throws(Exception::class)
    override fun accept(report: ApiReport.ApiMessageReport) {
        (chatElement as UserGeneratedMessage).isReported = true
    }
}
