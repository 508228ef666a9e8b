/*
 * Holds the base URL, document identifier and minimum bridge version for collaborative editing,
 * and moves them through an Android Parcel.
 */
package com.atlassian.mobilekit.editor.hybrid

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.ari.Ari
import com.atlassian.mobilekit.fabric.common.BaseUrl

data class CollabConfig(
    val baseUrl: BaseUrl,
    val documentAri: Ari,
    private val minimumBridgeVersion: String
) : Parcelable {
    /**
     * Reads the fields in the same order that writeToParcel writes them. The !! makes a missing
     * value throw a NullPointerException rather than build a config with nulls.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<BaseUrl>(CollabConfig::class.java.classLoader)!!,
        parcel.readParcelable<Ari>(CollabConfig::class.java.classLoader)!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(baseUrl, flags)
        parcel.writeParcelable(documentAri, flags)
        parcel.writeString(minimumBridgeVersion)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android looks up that static field to rebuild
     * Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<CollabConfig> {
        override fun createFromParcel(parcel: Parcel): CollabConfig {
            return CollabConfig(parcel)
        }

        override fun newArray(size: Int): Array<CollabConfig?> {
            return arrayOfNulls(size)
        }
    }
}
