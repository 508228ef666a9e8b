/*
 * Carries two integer values, productName and productLogo, used to customize UI components, and
 * writes them to a parcel and reads them back as two ints.
 */
package com.atlassian.mobilekit.devicecompliance

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents the product data to customize certain UI components
 */
data class DeviceComplianceProductInfo(
    val productName: Int,
    val productLogo: Int
) : Parcelable {

    /**
     * Reads productName first and productLogo second, matching writeToParcel; changing either
     * order would swap the two values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(productName)
        parcel.writeInt(productLogo)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeviceComplianceProductInfo> {
            override fun createFromParcel(parcel: Parcel) = DeviceComplianceProductInfo(parcel)

            override fun newArray(size: Int) = arrayOfNulls<DeviceComplianceProductInfo?>(size)
        }
    }
}
