/*
 * Names a verification request by id and carries the account data to verify. It parcels as the id
 * string followed by the account data written inline.
 */
package com.atlassian.mobilekit.devicecompliance.repo

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceAccountData
import com.atlassian.mobilekit.idcore.repository.RepoRequest

data class DeviceComplianceVerificationRequest(
    override val requestId: String,
    val complianceAccountData: DeviceComplianceAccountData
) : RepoRequest, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(requestId)
        complianceAccountData.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeviceComplianceVerificationRequest> {
            // Reading mirrors writeToParcel: the id first, then DeviceComplianceAccountData built
            // from the parcel's current position. That constructor and the data's writeToParcel
            // must consume the same fields in the same order. A null id fails on !!.
            override fun createFromParcel(src: Parcel) = DeviceComplianceVerificationRequest(
                src.readString()!!,
                DeviceComplianceAccountData(src)
            )

            override fun newArray(size: Int): Array<DeviceComplianceVerificationRequest?> = arrayOfNulls(size)
        }
    }
}
