/*
 * Models a country's payment-details form, read by Gson from JSON and passed between Android
 * components through a Parcel. The outer object holds a PaymentForm, which holds a list of
 * PaymentField. Each PaymentField has one FieldOption, which may hold a list of SelectOptionItem.
 * Each writeToParcel writes its values in a fixed order and has nested objects write themselves
 * inline. The matching CREATOR reads them back in exactly that order, so the writer and reader of
 * each type must change together. Lists are preceded by their count, and booleans are stored as 1
 * or 0 ints.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gson fills these properties from the JSON keys; unsupportedReason is the only nullable one at
 * this level and round-trips through the parcel as a possibly null string.
 */
class ApiCountryPaymentInfo(
    @SerializedName("id") val id: String,
    @SerializedName("country_name") val countryName: String,
    @SerializedName("country_code") val countryCode: String,
    @SerializedName("payment_info_form") val paymentForm: PaymentForm,
    @SerializedName("supported") val supported : Boolean,
    @SerializedName("unsupported_reason") val unsupportedReason : String?
) : Parcelable  {
    /**
     * Returns 0 because no file descriptors are written into the parcel; the nested types do the
     * same.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes id, countryName, countryCode, the form, the supported flag and unsupportedReason in
     * that order; createFromParcel reads the same sequence, so adding or reordering one write
     * shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(countryName)
        parcel.writeString(countryCode)
        // The form writes itself inline with no null marker or type tag, so it is read back
        // directly by PaymentForm.createFromParcel at the same position.
        paymentForm.writeToParcel(parcel, 0)
        // true is stored as 1 and false as 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (supported) 1 else 0)
        parcel.writeString(unsupportedReason)
    }

    /**
     * Android finds this companion by the name CREATOR to rebuild instances; newArray only
     * allocates an array of nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<ApiCountryPaymentInfo> {
        override fun createFromParcel(parcel: Parcel): ApiCountryPaymentInfo {
            // The three leading casts to String fail with an exception if the parcel holds null at
            // those positions, while unsupportedReason is read without a cast and may come back
            // null.
            return ApiCountryPaymentInfo(
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString() as String,
                PaymentForm.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ApiCountryPaymentInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Wraps the ordered list of input fields; Gson fills it from the fields key.
     */
    class PaymentForm(
        @SerializedName("fields") val fields: List<PaymentField>
    ): Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The count goes first so the reader knows how many records follow; with two fields
            // the parcel holds 2 and then each field's name, type, label and options in turn.
            parcel.writeInt(fields.count())
            fields.forEach {
                it.writeToParcel(parcel, 0)
            }
        }

        companion object CREATOR: Parcelable.Creator<PaymentForm> {
            override fun createFromParcel(parcel: Parcel): PaymentForm {
                // Reads the count written above and then parses that many PaymentField records in
                // order; a count of 0 gives an empty list.
                val fieldCount = parcel.readInt()
                val fields = mutableListOf<PaymentField>()
                var tempCount = fieldCount
                while (tempCount != 0) {
                    fields.add(PaymentField.createFromParcel(parcel))
                    tempCount --
                }
                return PaymentForm(fields)
            }

            override fun newArray(size: Int): Array<PaymentForm?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * One input of the form: non-null name, type and label strings plus a FieldOption, parcelled
     * in that order.
     */
    class PaymentField(
       @SerializedName("name") val name: String,
       @SerializedName("type") val type: String,
       @SerializedName("label") val label: String,
       @SerializedName("options") val options: FieldOption
   ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(type)
            parcel.writeString(label)
            // Options follow the label inline, so FieldOption.createFromParcel must be the next
            // read after the three strings.
            options.writeToParcel(parcel, 0)
        }

        companion object CREATOR : Parcelable.Creator<PaymentField> {
            override fun createFromParcel(parcel: Parcel): PaymentField {
                return PaymentField(
                    parcel.readString() as String,
                    parcel.readString() as String,
                    parcel.readString() as String,
                    FieldOption.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<PaymentField?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Validation and display settings for one field; every value except required may be null, and
     * selectOptions is filled from the JSON key options.
     */
    class FieldOption(
        @SerializedName("regex") val regex: String?,
        @SerializedName("required") val required: Boolean,
        @SerializedName("placeholder") val placeHolder: String?,
        @SerializedName("regexFailMessage") val regexFailMessage: String?,
        @SerializedName("options") val selectOptions: List<SelectOptionItem>?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(regex)
            // required takes a fixed int slot between regex and placeHolder, 1 for true and 0 for
            // false.
            parcel.writeInt(if(required) 1 else 0)
            parcel.writeString(placeHolder)
            parcel.writeString(regexFailMessage)
            // A presence flag precedes the list so that null and empty stay distinct: null writes
            // only 0, an empty list writes 1 then 0, and two items write 1, 2 and then two
            // key/value pairs.
            if (selectOptions != null) {
                parcel.writeInt(1)
                parcel.writeInt(selectOptions.count())
                selectOptions.forEach {
                    it.writeToParcel(parcel, 0)
                }
            } else {
                parcel.writeInt(0)
            }
        }

        companion object CREATOR : Parcelable.Creator<FieldOption> {
            override fun createFromParcel(parcel: Parcel): FieldOption {
                val regex = parcel.readString()
                val required = parcel.readInt() != 0
                val placeHolder = parcel.readString()
                val regexFailMessage = parcel.readString()
                var fieldOptions : MutableList<SelectOptionItem>? = null
                // Mirrors the flag written above: 0 leaves fieldOptions null; otherwise the count
                // is read and that many SelectOptionItem records are parsed into a new list.
                if (parcel.readInt() != 0) {
                    val fieldOptionCount = parcel.readInt()
                    var tempCount = fieldOptionCount
                    fieldOptions = mutableListOf()
                    while (tempCount != 0) {
                        fieldOptions!!.add(SelectOptionItem.createFromParcel(parcel))
                        tempCount --
                    }
                }
                return FieldOption(regex, required, placeHolder, regexFailMessage, fieldOptions)
            }

            override fun newArray(size: Int): Array<FieldOption?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * One key/value pair from a field's options list, both non-null and parcelled key first.
     */
    class SelectOptionItem(
        @SerializedName("key") val key: String,
        @SerializedName("value") val value: String
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(key)
            parcel.writeString(value)
        }

        companion object CREATOR: Parcelable.Creator<SelectOptionItem> {
            /**
             * Reads key then value to match writeToParcel; either cast fails with an exception if
             * the parcel holds null there.
             */
            override fun createFromParcel(parcel: Parcel): SelectOptionItem {
                return SelectOptionItem(
                    parcel.readString() as String,
                    parcel.readString() as String
                )
            }

            override fun newArray(size: Int): Array<SelectOptionItem?> {
                return arrayOfNulls(size)
            }
        }

    }


}
