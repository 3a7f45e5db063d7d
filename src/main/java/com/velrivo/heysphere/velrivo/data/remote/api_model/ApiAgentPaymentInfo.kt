/*
 * Payment details for an agent, filled by Gson from JSON and passed between Android components as
 * a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the same fields in the same
 * order: two ids, a sized key/value map, then a presence flag followed by the optional nested
 * country payment info.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ApiAgentPaymentInfo(
        @SerializedName("id")
        val id: String,

        @SerializedName("country_payment_info_id")
        val countryPaymentInfoId: String,

        @SerializedName("payment_info")
        val paymentInfo: Map<String, String>,

        @SerializedName("countryPaymentInfo")
        var countryPaymentInfo: ApiCountryPaymentInfo?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order is the contract for createFromParcel, so adding or reordering a field here needs
     * the same change there.
     */
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(id)
        parcel.writeString(countryPaymentInfoId)
        // The map goes out as its entry count then alternating key and value strings, so two
        // entries write 2 followed by four strings.
        parcel.writeInt(paymentInfo.size)
        for ((key, value) in paymentInfo) {
            parcel.writeString(key)
            parcel.writeString(value)
        }
        // A 1 or 0 marker tells the reader whether nested data follows; when the value is null
        // only the 0 is written.
        if (countryPaymentInfo != null) {
            parcel.writeInt(1)
            countryPaymentInfo!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApiAgentPaymentInfo> = object : Parcelable.Creator<ApiAgentPaymentInfo> {
            override fun createFromParcel(parcel: Parcel): ApiAgentPaymentInfo {
                val id = parcel.readString()
                val countryPaymentInfoId = parcel.readString()
                val sizePaymentInfo = parcel.readInt()
                // Sized from the written count, the LinkedHashMap keeps entries in the order they
                // were written.
                val paymentInfo = LinkedHashMap<String, String>(sizePaymentInfo)
                repeat(sizePaymentInfo) { _ ->
                    val key = parcel.readString()
                    val value = parcel.readString()
                    paymentInfo.put(key, value)
                }
                
                val hasCountryPaymentInfo = parcel.readInt() != 0
                val countryPaymentInfo = if (hasCountryPaymentInfo) {
                    ApiCountryPaymentInfo.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
                
                return ApiAgentPaymentInfo(id, countryPaymentInfoId, paymentInfo, countryPaymentInfo)
            }
            
            override fun newArray(size: Int): Array<ApiAgentPaymentInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
