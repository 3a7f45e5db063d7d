/*
 * Shows one weekly payout that arrives in its starting intent. createIntent stores the payout
 * under KEY_PAYOUT_DETAIL, and onCreate reads it back under the same key. onCreate then wires the
 * toolbar back button and the help text's click listener, and bindPayout fills in the date range,
 * the four amounts and the partly coloured help text.
 */
package com.velrivo.heysphere.velrivo.payouts

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.velrivo.heysphere.velrivo.BaseActivity
import com.velrivo.heysphere.velrivo.payouts.model.WeeklyPayout
import com.zwerl.zwerl.R
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_payout_detail.*
import java.text.SimpleDateFormat

class PayoutDetailActivity : BaseActivity() {
    /**
     * Starts an ACTION_VIEW intent for a fixed web address. If no installed app handles it,
     * startActivity throws ActivityNotFoundException.
     */
    private fun openHelpPage() {
        startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse("https://help.acme-app.example") })
    }

    private fun bindPayout(weeklyPayout: WeeklyPayout) {
        // Uses the device's default locale and prints day/month/year with two-digit day and month.
        val dateFormat = SimpleDateFormat("dd/MM/yyyy")

        // The toolbar title is the start date and the end date, joined by " - ".
        toolbar_title_tv.text = dateFormat.format(weeklyPayout.startDate) +" - "+ dateFormat.format(weeklyPayout.endDate)
        // Each amount is a Float passed as the format argument of the same standard_money_amount
        // string resource.
        payout_tv.text = getString(R.string.standard_money_amount, weeklyPayout.payoutAmount)
        answers_amount_tv.text = getString(R.string.standard_money_amount, weeklyPayout.answersAmount)
        favourites_amount_tv.text = getString(R.string.standard_money_amount, weeklyPayout.favouritesAmount)
        referral_amount_tv.text = getString(R.string.standard_money_amount, weeklyPayout.referralAmount)

        val helpText = getString(R.string.payout_detail_help)
        val helpSpannableText = SpannableStringBuilder(helpText)

        // Colour the last 12 characters of the help text blue
        val blueHEX = ContextCompat.getColor(this, R.color.blue)
        // This needs payout_detail_help to be at least 12 characters long, because a shorter text
        // gives a negative start index and setSpan throws.
        helpSpannableText.setSpan(ForegroundColorSpan(blueHEX), helpText.length - 12, helpText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        help_tv.text = helpSpannableText

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, which is the order dagger.android expects for
        // activities.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payout_detail)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        toolbar.setNavigationOnClickListener(BackNavigationListener(this))

        // This only works when the intent was built by createIntent. If the extras or the key are
        // missing, the !! or the cast throws and the screen crashes on open.
        val payout = intent.extras!!.getParcelable<Parcelable>(KEY_PAYOUT_DETAIL) as WeeklyPayout

        bindPayout(payout)

        help_tv.setOnClickListener(HelpClickListener(this))

    }

    companion object {
        private const val KEY_PAYOUT_DETAIL = "payout_detail"

        @JvmStatic
        fun onHelpClicked(activity: PayoutDetailActivity) {
            activity.openHelpPage()
        }

        /**
         * Pairs with onCreate: both use KEY_PAYOUT_DETAIL, and WeeklyPayout's Parcelable
         * implementation carries the data across.
         */
        fun createIntent(context: Context, weeklyPayout: WeeklyPayout) =
                Intent(context, PayoutDetailActivity::class.java).apply {
                    putExtra(KEY_PAYOUT_DETAIL, weeklyPayout)
                }
    }
}
