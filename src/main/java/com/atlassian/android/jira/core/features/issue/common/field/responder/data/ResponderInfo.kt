package com.atlassian.android.jira.core.features.issue.common.field.responder.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Used to populate the Responder fragment.
 *
 * @property [autoCompleteUrl] The url the autocomplete client will use to hit for responder choices.
 * @property [initialSelectedResponders] The initial selected responders when the fragment is created.
 * @property [filedName] The name of the field.
 * @property [customFieldId] The fieldId of the custom field.
 * @property [canEditResponderList] Whether the responder list can be edited.
 */
data class ResponderInfo(
    val autoCompleteUrl: String,
    val initialSelectedResponders: List<Responder>,
    val filedName: String,
    val customFieldId: String,
    val canEditResponderList: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(autoCompleteUrl)
        // The list is written as a count and then each responder inline, so an empty list writes
        // only 0.
        parcel.writeInt(initialSelectedResponders.size)
        initialSelectedResponders.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(filedName)
        parcel.writeString(customFieldId)
        parcel.writeInt(if(canEditResponderList) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResponderInfo> = object : Parcelable.Creator<ResponderInfo> {

            override fun createFromParcel(parcel: Parcel): ResponderInfo {
                // writeToParcel always writes these three strings non-null, so the assertions hold
                // for parcels it produced.
                val autoCompleteUrl = parcel.readString()!!
                val sizeOfList = parcel.readInt()
                val initialSelectedResponders = mutableListOf<Responder>()

                // Each responder must be read fully before the next one, since responders carry no
                // length of their own.
                repeat(sizeOfList) {
                    initialSelectedResponders.add(Responder.CREATOR.createFromParcel(parcel))
                }

                val filedName = parcel.readString()!!
                val customFieldId = parcel.readString()!!
                val canEditRespondersList = parcel.readInt() != 0

                return ResponderInfo(autoCompleteUrl, initialSelectedResponders, filedName, customFieldId, canEditRespondersList)
            }

            override fun newArray(size: Int): Array<ResponderInfo?> = arrayOfNulls(size)
        }
    }
}
