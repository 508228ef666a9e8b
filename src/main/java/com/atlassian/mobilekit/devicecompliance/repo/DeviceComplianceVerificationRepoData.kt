/*
 * Bundles a compliance verification request with its status, derived device compliance info and
 * optional policy response so Android can pass it through a Parcel. writeToParcel and
 * CREATOR.createFromParcel mirror each other and must change together.
 */
package com.atlassian.mobilekit.devicecompliance.repo

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.devicecompliance.ui.DeviceComplianceInfo
import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse

data class DeviceComplianceVerificationRepoData(
    val request: DeviceComplianceVerificationRequest,
    val status: DeviceComplianceVerificationStatus,
    val deviceComplianceInfo: DeviceComplianceInfo = DeviceComplianceInfo(),
    val atlassianPolicyResponse: AtlassianPolicyResponse? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Field order (request, status, info, policy response) must match the reads in
     * createFromParcel. Request and info are written inline with no type header.
     */
    override fun writeToParcel(out: Parcel, flag: Int) = with(out) {
        request.writeToParcel(out, flag)
        // writeParcelable stores the status's class name before its data so readParcelable can
        // rebuild it; request and info skip this because their CREATORs are called directly.
        writeParcelable(status, flag)
        deviceComplianceInfo.writeToParcel(out, flag)
        writeParcelable(atlassianPolicyResponse, flag)
    }

    companion object {
        @SuppressLint("ParcelClassLoader")
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeviceComplianceVerificationRepoData> {
            override fun createFromParcel(src: Parcel) = DeviceComplianceVerificationRepoData(
                DeviceComplianceVerificationRequest.CREATOR.createFromParcel(src),
                src.readParcelable(DeviceComplianceVerificationRepoData::class.java.classLoader)!!,
                DeviceComplianceInfo.CREATOR.createFromParcel(src),
                src.readParcelable(DeviceComplianceVerificationRepoData::class.java.classLoader)
            )

            override fun newArray(size: Int): Array<DeviceComplianceVerificationRepoData?> = arrayOfNulls(size)
        }
    }
}
