package com.atlassian.mobilekit.module.authentication.processverifyemail

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.signup.SignupTerminateReason

/**
 * Possible terminating reasons for signup flow
 */
enum class TerminateReason : SignupTerminateReason {
    /**
     * Indicates that the process of verifying the email link failed during verification step
     */
    TERMINATE_REASON_VERIFY_EMAIL_PROCESS_FAILED_WITH_BAD_VERIFY_EMAIL,

    /**
     * Indicates that the process of verifying the email link (using OAuth2) failed
     */
    TERMINATE_REASON_VERIFY_EMAIL_OAUTH_FAILED,

    /**
     * Indicates that the feature flag has been set to 'unavailable'
     */
    TERMINATE_REASON_SIGNUP_FEATURE_FLAG_DISABLED;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Written by constant name, so reordering constants keeps parcels readable, but renaming
        // one makes valueOf throw on older data.
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<TerminateReason> {
        override fun createFromParcel(parcel: Parcel): TerminateReason {
            // Reads the name written by writeToParcel; a null or unknown name throws instead of
            // returning a default.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TerminateReason?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TerminateReason> = Creator()
    }
}
