/*
 * Flattens a smart card's display, analytics, generator and extra-count data into a Parcel and
 * rebuilds it in createFromParcel. Nested objects write their fields straight into the same Parcel
 * through their own writeToParcel, and the matching creators read them back in place, so the field
 * order here and in createFromParcel must stay identical.
 */
package com.atlassian.mobilekit.renderer.ui.utils

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class SmartCardData(
    val url: String,
    val title: String?,
    val iconUrl: String?,
    val iconResource: Int?,
    val summary: String?,
    val status: SmartCardStatus?,
    val analyticsData: SmartCardAnalyticsData,
    val generator: SmartCardGeneratorData?,
    val additionalData: SmartCardAdditionalData,
    private val imageUrl: String?,
    val isUndefined: Boolean,
    val hasDatasource: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(title)
        parcel.writeString(iconUrl)
        // iconResource needs a 0/1 presence flag because writeInt cannot carry null, while
        // writeString can.
        parcel.writeInt(iconResource?.let { 1 } ?: 0)
        if (iconResource != null) {
            parcel.writeInt(iconResource)
        }
        parcel.writeString(summary)
        // status and generator are preceded by a presence flag; analyticsData and additionalData
        // are non-null and written without one.
        parcel.writeInt(status?.let { 1 } ?: 0)
        status?.writeToParcel(parcel, flags)
        analyticsData.writeToParcel(parcel, flags)
        parcel.writeInt(generator?.let { 1 } ?: 0)
        generator?.writeToParcel(parcel, flags)
        additionalData.writeToParcel(parcel, flags)
        parcel.writeString(imageUrl)
        // Booleans are written as 1 or 0, and any nonzero value reads back as true.
        parcel.writeInt(if (isUndefined) 1 else 0)
        parcel.writeInt(if (hasDatasource) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SmartCardData> {
        override fun createFromParcel(parcel: Parcel): SmartCardData {
            return SmartCardData(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<SmartCardStatus>().createFromParcel(parcel),
                SmartCardAnalyticsData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SmartCardGeneratorData.CREATOR.createFromParcel(parcel),
                SmartCardAdditionalData.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SmartCardData?> {
            return arrayOfNulls(size)
        }
    }
}
