/*
 * Parcelable holder of two resource IDs for the host product, written to and read from a parcel as
 * two ints.
 */
package com.atlassian.mobilekit.eus

import android.os.Parcel
import android.os.Parcelable

/**
 * Name and logo resource IDs of the host product.
 */

data class EUSProductInfo(
    val productName: Int,
    val productLogo: Int
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<EUSProductInfo> {
        override fun createFromParcel(parcel: Parcel): EUSProductInfo {
            // Reads in the same order writeToParcel writes: productName first, then productLogo.
            return EUSProductInfo(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<EUSProductInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(productName)
        parcel.writeInt(productLogo)
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so no flags are reported.
        return 0
    }
}
