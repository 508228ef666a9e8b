/*
 * Identifies one manage-browser-session request by its id and AuthEnvironment, for use as a
 * repository key that can also cross a Parcel.
 */
package com.atlassian.mobilekit.module.managebrowser.repo

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.idcore.repository.RepoRequest
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment

class ManageBrowserSessionRequest(override val requestId: String, val authEnvironment: AuthEnvironment) : RepoRequest, Parcelable {

    /**
     * Two requests are equal only when both requestId and authEnvironment match; the identity
     * check is a shortcut.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ManageBrowserSessionRequest) return false

        if (requestId != other.requestId) return false
        if (authEnvironment != other.authEnvironment) return false

        return true
    }

    /**
     * Uses the same two fields as equals, so equal requests always give the same hash: hash = 31 *
     * requestId.hashCode() + authEnvironment.hashCode().
     */
    override fun hashCode(): Int {
        var result = requestId.hashCode()
        result = 31 * result + authEnvironment.hashCode()
        return result
    }

    override fun toString(): String {
        return "ManageBrowserSessionRequest(requestId=$requestId, authEnvironment=$authEnvironment)"
    }

    /**
     * Writes the id, then the enum name; the Parcel constructor reads them in this order and
     * throws on a null string or an unknown name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requestId)
        parcel.writeString(authEnvironment.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        AuthEnvironment.valueOf(parcel.readString()!!),
    )

    companion object CREATOR : Parcelable.Creator<ManageBrowserSessionRequest> {
        override fun createFromParcel(parcel: Parcel): ManageBrowserSessionRequest {
            return ManageBrowserSessionRequest(parcel)
        }

        override fun newArray(size: Int): Array<ManageBrowserSessionRequest?> {
            return arrayOfNulls(size)
        }
    }
}
