/*
 * Carries link analytics identifiers and an optional UnresolvedSmartLinkReason across a Parcel,
 * writing and reading the fields in one fixed order.
 */
package com.atlassian.mobilekit.renderer.ui.utils

import android.os.Parcel
import android.os.Parcelable

data class SmartCardAnalyticsData(val definitionId: String, val id: String, val reason: UnresolvedSmartLinkReason?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(definitionId)
        parcel.writeString(id)
        // The reason goes as a flag and then its enum name, and reading uses valueOf on that name,
        // which throws if the name no longer matches a constant.
        parcel.writeInt(if (reason == null) 0 else 1)
        reason?.name?.let { parcel.writeString(it) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SmartCardAnalyticsData> {
        override fun createFromParcel(parcel: Parcel): SmartCardAnalyticsData {
            return SmartCardAnalyticsData(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else UnresolvedSmartLinkReason.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<SmartCardAnalyticsData?> {
            return arrayOfNulls(size)
        }
    }
}
