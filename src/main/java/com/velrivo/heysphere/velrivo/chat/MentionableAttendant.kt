/*
 * Adapts an attendant id and display name to Spyglass's Mentionable interface and makes it
 * Parcelable, writing and reading the two strings in the same order.
 */
package com.velrivo.heysphere.velrivo.chat

import android.os.Parcel
import android.os.Parcelable
import com.linkedin.android.spyglass.mentions.Mentionable

class MentionableAttendant(val attendantId: String, private val displayName: String) : Mentionable {

    /**
     * Reads the strings in write order; a null read becomes an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(attendantId)
        parcel.writeString(displayName)
    }

    override fun getSuggestiblePrimaryText(): String = displayName

    /**
     * This is the hash of attendantId, so two different attendant ids can produce the same
     * suggestion id.
     */
    override fun getSuggestibleId(): Int = attendantId.hashCode()

    override fun describeContents(): Int = 0

    // the mention is shown as the name prefixed with "@"
    override fun getTextForDisplayMode(mode: Mentionable.MentionDisplayMode): String {
        // The mode argument is not read, so every display mode shows identical text.
        return "@$displayName"
    }

    override fun getDeleteStyle(): Mentionable.MentionDeleteStyle {
        return Mentionable.MentionDeleteStyle.PARTIAL_NAME_DELETE
    }

    companion object CREATOR : Parcelable.Creator<MentionableAttendant> {
        override fun createFromParcel(parcel: Parcel): MentionableAttendant {
            return MentionableAttendant(parcel)
        }

        override fun newArray(size: Int): Array<MentionableAttendant?> {
            return arrayOfNulls(size)
        }
    }
}
