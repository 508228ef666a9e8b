/*
 * Carries the account to verify, its environment and its auth headers through an Android Parcel,
 * so the data can travel inside an intent to the verification screen. The parcel constructor reads
 * fields in the same order that writeToParcel writes them: account id, environment name, header
 * count, then each key followed by its value.
 */
package com.atlassian.mobilekit.devicecompliance

import android.os.Parcel
import android.os.Parcelable

import java.util.LinkedHashMap

/**
 * Represents the data of an account that is going to be verified.
 */
data class DeviceComplianceAccountData(
    val accountId: String,
    val deviceComplianceEnvironment: DeviceComplianceEnvironment,
    val authHeaders: Map<String, String>
) : Parcelable {

    /**
     * If the account id string is null the cast throws, and an environment name that matches no
     * enum constant makes valueOf throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() as String,
        DeviceComplianceEnvironment.valueOf(parcel.readString() as String),
        parcel.readInt().let { size ->
            LinkedHashMap<String, String>(size).apply {
                repeat(size) {
                    put(parcel.readString()!!, parcel.readString()!!)
                }
            }
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountId)
        parcel.writeString(deviceComplianceEnvironment.name)
        parcel.writeInt(authHeaders.size)
        authHeaders.forEach { (k, v) ->
            parcel.writeString(k)
            parcel.writeString(v)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeviceComplianceAccountData> {
            override fun createFromParcel(parcel: Parcel) = DeviceComplianceAccountData(parcel)

            override fun newArray(size: Int) = arrayOfNulls<DeviceComplianceAccountData?>(size)
        }
    }
}
