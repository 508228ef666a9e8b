/*
 * Models the three stages of site provisioning (in progress, created with a cloud ID, or failed)
 * and parcels them by hand. writeToParcel writes the runtime class and, only for Created, its
 * CloudId. CREATOR reads them back in the same order and rebuilds the matching object, so the two
 * methods must change together.
 */
package com.atlassian.mobilekit.module.authentication.createsite

import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.ParcelCompat
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId

sealed class ProvisioningStatus : Parcelable {
    data object Creating : ProvisioningStatus()
    data class Created(val cloudId: CloudId) : ProvisioningStatus()
    data object Failed : ProvisioningStatus()

    // The concrete class is written first so the matching subtype can be restored.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(javaClass)
        if (this is Created) {
            parcel.writeParcelable(cloudId, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProvisioningStatus> = object : Parcelable.Creator<ProvisioningStatus> {
            override fun createFromParcel(parcel: Parcel): ProvisioningStatus {
                // The Class object written by writeToParcel comes back here, and the when matches
                // it against each subtype's class to pick the branch.
                val deserializedClass = ParcelCompat.readSerializable(
                    parcel,
                    ProvisioningStatus::class.java.classLoader,
                    Class::class.java
                )

                return when (deserializedClass) {
                    Creating::class.java -> Creating
                    // The CloudId follows the class in the parcel, as written; a null read throws
                    // here.
                    Created::class.java -> Created(parcel.readParcelable<CloudId>(CloudId::class.java.classLoader)!!)
                    Failed::class.java -> Failed
                    else -> throw IllegalArgumentException("Unknown ProvisioningStatus class")
                }
            }

            override fun newArray(size: Int): Array<ProvisioningStatus?> {
                return arrayOfNulls(size)
            }
        }
    }
}
