package com.atlassian.mobilekit.devicecompliance.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * Defaults are the no-restriction values: nothing blocked, local auth, storage and encryption
 * reported good, and no minimum OS version.
 */
data class DeviceComplianceInfo(
    /*
     * true, if we need to block compliance check as instant app
     */
    val blockInstantApp: Boolean = false,
    /*
     * used to show the message in ui, for the instant app
     */
    val instantAppKey: String? = null,
    val hasStalePolicy: Boolean = false,
    /*
     * customized local auth check
     */
    val isLocalAuthCompliant: Boolean = true,
    // the minimum os version compliant devices
    val minOSComplianceVersion: Int? = null,
    val isStorageGood: Boolean = true,
    // general device encryption check
    val deviceEncryptionActive: Boolean = true,
    // device encryption check with secure startup
    val deviceEncryptionEnableSecureStartup: Boolean = false,
    /*
     * true when the device is neither fully encrypted, nor supports encryption
     */
    val deviceEncryptionUnsupported: Boolean = false,
    // true, if compromised devices should be blocked
    val blockCompromisedDevice: Boolean = false
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flag: Int) = with(out) {
        // Booleans are stored as 1/0 ints and read back as != 0. The write order must match the
        // argument order in createFromParcel.
        writeInt(if (blockInstantApp) 1 else 0)
        writeString(instantAppKey)
        writeInt(if (hasStalePolicy) 1 else 0)
        writeInt(if (isLocalAuthCompliant) 1 else 0)
        // A nullable version is encoded with a presence flag. The let writes 1 and returns the
        // value for the outer writeInt, so 26 becomes [1, 26], while null writes only [0].
        writeInt(minOSComplianceVersion?.let {
            writeInt(1)
            it
        } ?: 0)
        writeInt(if (isStorageGood) 1 else 0)
        writeInt(if (deviceEncryptionActive) 1 else 0)
        writeInt(if (deviceEncryptionEnableSecureStartup) 1 else 0)
        writeInt(if (deviceEncryptionUnsupported) 1 else 0)
        writeInt(if (blockCompromisedDevice) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeviceComplianceInfo> {
            override fun createFromParcel(src: Parcel) =
                with (src) {
                    DeviceComplianceInfo(
                        blockInstantApp = readInt() != 0,
                        instantAppKey = readString(),
                        hasStalePolicy = readInt() != 0,
                        isLocalAuthCompliant = readInt() != 0,
                        minOSComplianceVersion = if (readInt() != 0) readInt() else null,
                        isStorageGood = readInt() != 0,
                        deviceEncryptionActive = readInt() != 0,
                        deviceEncryptionEnableSecureStartup = readInt() != 0,
                        deviceEncryptionUnsupported = readInt() != 0,
                        blockCompromisedDevice = readInt() != 0
                    )
                }

            override fun newArray(size: Int): Array<DeviceComplianceInfo?> = arrayOfNulls(size)
        }
    }
}
