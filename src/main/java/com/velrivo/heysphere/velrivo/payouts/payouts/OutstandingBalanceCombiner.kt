/*
 * Builds the outstanding balance from the profile's expertBalance and the amount of the first
 * payout that is still pending or in review.
 */
package com.velrivo.heysphere.velrivo.payouts.payouts

import com.velrivo.heysphere.velrivo.data.model.ProfileMeta
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiResultPage
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiTransferwisePayout
import com.velrivo.heysphere.velrivo.payouts.model.PayoutBalance
import io.reactivex.functions.BiFunction

internal object OutstandingBalanceCombiner: BiFunction<ProfileMeta, ApiResultPage<ApiTransferwisePayout>, PayoutBalance> {

    override fun apply(balance: ProfileMeta, payoutList: ApiResultPage<ApiTransferwisePayout>): PayoutBalance {
        val expertBalance = balance.expertBalance

        // Only the first match in list order counts; if no payout has type "pending" or
        // "in_review", bonus is null.
        val payout = payoutList.resultList.firstOrNull({it.type == "pending" || it.type == "in_review"})

        return PayoutBalance(
                amount = expertBalance,
                bonus = payout?.amount)
    }

}
