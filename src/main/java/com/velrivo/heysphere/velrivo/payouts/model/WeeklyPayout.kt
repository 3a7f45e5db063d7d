/*
 * One week's payout: a date range, the total, and three component amounts, made Parcelable so it
 * can travel in an intent extra.
 */
package com.velrivo.heysphere.velrivo.payouts.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class WeeklyPayout(val startDate: Date, val endDate: Date, val payoutAmount: Float, val answersAmount: Float, val favouritesAmount: Float, val referralAmount: Float) : PayoutItem, Parcelable {

    override fun describeContents() = 0

    /**
     * The write order (two Dates as Serializable, then the payout, answers, favourites and
     * referral floats) must match createFromParcel's read order exactly. Otherwise the fields load
     * into the wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(startDate)
        dest.writeSerializable(endDate)
        dest.writeFloat(payoutAmount)
        dest.writeFloat(answersAmount)
        dest.writeFloat(favouritesAmount)
        dest.writeFloat(referralAmount)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WeeklyPayout> {

            // Kotlin evaluates the arguments left to right, so the reads follow writeToParcel's
            // order.
            override fun createFromParcel(parcel: Parcel) = WeeklyPayout(parcel.readSerializable() as Date, parcel.readSerializable() as Date, parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat())

            override fun newArray(size: Int) = arrayOfNulls<WeeklyPayout?>(size)

        }
    }
}
