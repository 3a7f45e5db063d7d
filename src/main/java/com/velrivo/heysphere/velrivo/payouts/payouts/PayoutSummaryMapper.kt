/*
 * Sums a week's alterations into a WeeklyPayout for the given date range, splitting
 * confirmedAmount by reason into answers, favourites and referral totals.
 */
package com.velrivo.heysphere.velrivo.payouts.payouts

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAlteration
import com.velrivo.heysphere.velrivo.payouts.model.WeeklyPayout
import io.reactivex.functions.Function
import java.util.Date

internal class PayoutSummaryMapper(private val from: Date,
                          private val to: Date): Function<List<ApiAlteration>, WeeklyPayout> {
    override fun apply(it: List<ApiAlteration>): WeeklyPayout {
        var total = 0f
        var answersTotal = 0f
        var favouritesTotal = 0f
        var referralTotal = 0f

        // Three reasons feed answersTotal, and unmatched reasons still count toward total;
        // payment_period 5, transfer 3 and an unknown reason 2 give answers 8 and total 10.
        it.forEach {
            when (it.reason) {
                "incessant_conversation_payment" -> favouritesTotal += it.confirmedAmount
                "payment_period" -> answersTotal += it.confirmedAmount
                "successful_referral_payment" -> referralTotal += it.confirmedAmount
                "query_presence_payment" -> answersTotal += it.confirmedAmount
                "transfer" -> answersTotal += it.confirmedAmount
                else -> {
                    // Ignore
                }
            }

            // Added for every alteration whatever its reason, so total can exceed the sum of the
            // three category totals.
            total += it.confirmedAmount
        }

        return WeeklyPayout(startDate = from,
                            endDate = to,
                            payoutAmount = total,
                            answersAmount = answersTotal,
                            favouritesAmount = favouritesTotal,
                            referralAmount = referralTotal)
    }
}
