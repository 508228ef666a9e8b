/*
 * Carries the user's email as a parcelable flow status. The email is the only value written to and
 * read back from the parcel, and equality, hashing and the text form all rest on it alone.
 */
package com.atlassian.mobilekit.eus.repo

import android.os.Parcel
import android.os.Parcelable

class StartStepUp(
    val userEmail: String
) : StepUpFlowStatus() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The creator below reads back exactly this one string, so any added field must be written
        // and read in the same order.
        dest.writeString(userEmail)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StartStepUp) return false

        if (userEmail != other.userEmail) return false

        return true
    }

    override fun hashCode(): Int {
        return userEmail.hashCode()
    }

    override fun toString(): String {
        return "StartStepUp(userEmail=$userEmail)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StartStepUp> =
            object : Parcelable.Creator<StartStepUp> {
                // The non-null assertion throws if the parcel holds a null string at this
                // position.
                override fun createFromParcel(source: Parcel): StartStepUp = StartStepUp(source.readString()!!)
                override fun newArray(size: Int): Array<StartStepUp?> = arrayOfNulls(size)
            }
    }
}
