/*
 * Parcelable sealed filter carrying a thread id as either a Query or a Favourite. Each subclass
 * writes and reads just that one string through its own CREATOR.
 */
package com.velrivo.heysphere.velrivo.data.model

import android.os.Parcel
import android.os.Parcelable

sealed class ThreadFilter : Parcelable {

    class Query(val threadId: String) : Parcelable, ThreadFilter() {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Only threadId is written, matching the single readString in createFromParcel.
            parcel.writeString(threadId)
        }
        companion object CREATOR : Parcelable.Creator<Query> {
            /**
             * A null string read from the parcel throws at !!, so the parcel must hold a non-null
             * id.
             */
            override fun createFromParcel(parcel: Parcel) =
                Query(parcel.readString()!!)

            /**
             * Returns a null-filled array of the requested size, as Parcelable.Creator requires.
             */
            override fun newArray(size: Int): Array<Query?> {
                return arrayOfNulls(size)
            }
        }
    }

    class Favourite(val threadId: String) : Parcelable, ThreadFilter() {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Same single-string layout as Query.
            parcel.writeString(threadId)
        }
        companion object CREATOR : Parcelable.Creator<Favourite> {
            override fun createFromParcel(parcel: Parcel) =
                Favourite(parcel.readString()!!)

            override fun newArray(size: Int): Array<Favourite?> {
                return arrayOfNulls(size)
            }
        }
    }

}
