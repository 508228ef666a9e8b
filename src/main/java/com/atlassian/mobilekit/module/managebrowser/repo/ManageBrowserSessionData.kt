/*
 * Holds the state of one manage-browser-session request, tied to an AuthEnvironment, and carries
 * it through a Parcel. The writer and the Parcel constructor must handle the same six fields in
 * the same order, and CREATOR rebuilds instances through that constructor.
 */
package com.atlassian.mobilekit.module.managebrowser.repo

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.error.TokenError
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment

data class ManageBrowserSessionData(
    private val requestId: String,
    val authEnvironment: AuthEnvironment,
    val manageBrowserFlowStarted: Boolean = false,
    val manageBrowserFlowCanceled: Boolean = false,
    val errorOccurred: Boolean = false,
    val error: TokenError? = null
) : Parcelable {

    /**
     * Booleans are written as 1 or 0 and the environment as its enum name, so the reading
     * constructor can turn them back with != 0 and valueOf.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requestId)
        parcel.writeString(authEnvironment.name)
        parcel.writeInt(if (manageBrowserFlowStarted) 1 else 0)
        parcel.writeInt(if (manageBrowserFlowCanceled) 1 else 0)
        parcel.writeInt(if (errorOccurred) 1 else 0)
        parcel.writeParcelable(error, flags)
    }

    override fun describeContents(): Int = 0

    /**
     * Reads fields in the order they were written; a null string or an unknown environment name
     * makes this throw rather than build a partial entry.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        AuthEnvironment.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readParcelable(ManageBrowserSessionData::class.java.classLoader),
    )

    companion object CREATOR : Parcelable.Creator<ManageBrowserSessionData> {
        override fun createFromParcel(parcel: Parcel): ManageBrowserSessionData {
            return ManageBrowserSessionData(parcel)
        }

        override fun newArray(size: Int): Array<ManageBrowserSessionData?> {
            return arrayOfNulls(size)
        }
    }
}
