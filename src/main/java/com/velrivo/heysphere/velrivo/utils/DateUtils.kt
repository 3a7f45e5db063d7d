package com.velrivo.heysphere.velrivo.utils

import com.velrivo.heysphere.velrivo.SphereApplication
import java.util.Date

object DateUtils {

    private val units = longArrayOf(7 * 86400000L, 86400000L, 3600000L, 60000L, 1000L)
    private val shortNames = arrayOf("w", "d", "h", "m", "s")
    private val longNames = arrayOf("week", "day", "hour", "minute", "second")

    /**
     * Now on the server's clock: SphereApplication.launchTime holds how far the local clock is ahead.
     */
    @JvmStatic
    fun getCorrectedDate(): Date = Date(System.currentTimeMillis() - SphereApplication.launchTime)

    /**
     * The span from `from` to `to` in its largest [parts] units, e.g. "2h" (short) or "2 hours 5
     * minutes" (long, parts 2). Under a second gives "0s" / "0 seconds"; a null start gives "".
     */
    @JvmStatic
    fun formatTimeSpan(from: Date?, to: Date, parts: Int, short: Boolean): String {
        if (from == null) return ""
        var rest = Math.max(0L, to.time - from.time)
        val out = ArrayList<String>()
        for (i in units.indices) {
            val n = rest / units[i]
            if (n > 0 && out.size < parts) {
                out.add(if (short) "$n${shortNames[i]}" else "$n ${longNames[i]}" + if (n == 1L) "" else "s")
                rest -= n * units[i]
            }
        }
        if (out.isEmpty()) out.add(if (short) "0s" else "0 seconds")
        return out.joinToString(" ")
    }
}
