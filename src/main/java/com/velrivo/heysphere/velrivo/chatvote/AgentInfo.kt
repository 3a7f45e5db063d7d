/*
 * Parcelable holder of an agent id and an optional name, so it can be written to and rebuilt from
 * a Parcel.
 */
package com.velrivo.heysphere.velrivo.chatvote

import android.os.Parcel
import android.os.Parcelable

class AgentInfo(val agentId: String, val name: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(agentId)
            writeString(name)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AgentInfo> {
            override fun createFromParcel(parcel: Parcel): AgentInfo {
                // Reads in the order writeToParcel writes: agentId first, then name. Swapping
                // either order would mix the two fields up.
                return AgentInfo(parcel.readString()!!, parcel.readString())
            }

            override fun newArray(size: Int): Array<AgentInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
