package com.velrivo.heysphere.velrivo.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

object AgeUtils {

    private fun format() = SimpleDateFormat("yyyy-MM-dd")

    /** The yyyy-MM-dd date `years` years before the given yyyy-MM-dd date. */
    @JvmStatic
    fun subtractYears(date: String, years: Int): String {
        val c = Calendar.getInstance()
        c.time = format().parse(date)
        c.add(Calendar.YEAR, -years)
        return format().format(c.time)
    }

    @JvmStatic
    fun getSubtractYear(date: String, years: Int): String = subtractYears(date, years)

    /** Whether someone born on `birthDate` (yyyy-MM-dd...) is at least `age` years old today. */
    @JvmStatic
    fun isOfAge(age: Int, birthDate: String): Boolean {
        return try {
            val born = format().parse(birthDate)
            val limit = Calendar.getInstance()
            limit.add(Calendar.YEAR, -age)
            !born.after(limit.time)
        } catch (e: ParseException) {
            false
        }
    }
}
