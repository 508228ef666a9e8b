/*
 * Carries the product name and logo ints across Parcel boundaries, such as Intent extras for
 * LocalAuthActivity. writeToParcel writes productName then productLogo, and createFromParcel reads
 * them in that same order.
 */
package com.atlassian.mobilekit.module.authentication.localauth

import android.os.Parcel
import android.os.Parcelable

data class LocalAuthProductInfo(val productName: Int, val productLogo: Int) : Parcelable {
    companion object CREATOR : Parcelable.Creator<LocalAuthProductInfo> {
        override fun createFromParcel(parcel: Parcel): LocalAuthProductInfo {
            // The constructor arguments are evaluated left to right, so the first read gives
            // productName.
            return LocalAuthProductInfo(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<LocalAuthProductInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(productName)
        parcel.writeInt(productLogo)
    }
}
