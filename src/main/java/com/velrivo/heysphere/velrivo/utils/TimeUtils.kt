/*
 * Date helpers for chat, measured against the server-corrected clock: isSameDay compares calendar
 * days, and getChatDisplayTimestamp uses it against now and a moment 24 hours earlier to pick the
 * separator label.
 */
package com.velrivo.heysphere.velrivo.utils

import android.content.Context
import com.zwerl.zwerl.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeUtils {

    /** Now on the server's clock (see DateUtils.getCorrectedDate). */
    @JvmStatic
    fun getSyncdDate(): Date = DateUtils.getCorrectedDate()

    @JvmStatic
    fun isSameDay(first: Date, second: Date): Boolean {
        val a = Calendar.getInstance().apply { time = first }
        val b = Calendar.getInstance().apply { time = second }
        // Compares year and day of year in the default time zone, so 23:59 and 00:01 the next
        // morning are different days.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Label of a chat day separator: "Today", "Yesterday", else the weekday and date.
     */
    @JvmStatic
    fun getChatDisplayTimestamp(date: Date, context: Context): String {
        val now = getSyncdDate()
        val yesterday = Date(now.time - 86400000L)
        // Any other day, earlier or later, gets the weekday and date in the device locale.
        return when {
            isSameDay(date, now) -> context.getString(R.string.chat_day_today)
            isSameDay(date, yesterday) -> context.getString(R.string.chat_day_yesterday)
            else -> SimpleDateFormat("EEEE, d MMMM", Locale.getDefault()).format(date)
        }
    }
}
