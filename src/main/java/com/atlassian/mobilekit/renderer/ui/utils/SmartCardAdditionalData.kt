/*
 * Moves three optional counts through an Android Parcel by hand: writeToParcel writes a presence
 * flag before each value, and CREATOR reads the same flag-then-value pairs back in the same order,
 * so both sides must change together.
 */
package com.atlassian.mobilekit.renderer.ui.utils

import android.os.Parcel
import android.os.Parcelable

data class SmartCardAdditionalData(
    val comments: Int?,
    private val storyPoints: Int?,
    val subscriberCount: Int?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null count writes only the 0 flag and no value; for example comments = 5 writes 1 then
        // 5, while null writes just 0.
        parcel.writeInt(comments?.let { 1 } ?: 0)
        if (comments != null) parcel.writeInt(comments)
        parcel.writeInt(storyPoints?.let { 1 } ?: 0)
        if (storyPoints != null) parcel.writeInt(storyPoints)
        parcel.writeInt(subscriberCount?.let { 1 } ?: 0)
        if (subscriberCount != null) parcel.writeInt(subscriberCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SmartCardAdditionalData> {
        override fun createFromParcel(parcel: Parcel): SmartCardAdditionalData {
            return SmartCardAdditionalData(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SmartCardAdditionalData?> {
            return arrayOfNulls(size)
        }
    }
}
