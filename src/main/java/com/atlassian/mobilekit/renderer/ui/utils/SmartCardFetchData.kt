/*
 * Wraps the result of a smart card fetch: a failure flag, the card or list-of-links payload, and
 * the render type, all moved through a Parcel in one fixed order.
 */
package com.atlassian.mobilekit.renderer.ui.utils

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class SmartCardFetchData(
    val fetchFailed: Boolean,
    val smartCardData: SmartCardData?,
    val listOfLinksData: ListOfLinksData?,
    val renderType: SmartCardRenderType?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (fetchFailed) 1 else 0)

        // Each nullable member is written as a 0/1 flag followed by its content only when present;
        // createFromParcel checks the same flag before reading.
        parcel.writeInt(smartCardData?.let { 1 } ?: 0)
        smartCardData?.writeToParcel(parcel, flags)

        parcel.writeInt(listOfLinksData?.let { 1 } ?: 0)
        listOfLinksData?.writeToParcel(parcel, flags)

        parcel.writeInt(renderType?.let { 1 } ?: 0)
        // renderType travels as its enum name and comes back through valueOf.
        renderType?.name?.let { parcel.writeString(it) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SmartCardFetchData> {
        override fun createFromParcel(parcel: Parcel): SmartCardFetchData {
            return SmartCardFetchData(
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else SmartCardData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<ListOfLinksData>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SmartCardRenderType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<SmartCardFetchData?> {
            return arrayOfNulls(size)
        }
    }
}
