/*
 * Enum of end reasons shared by several signup flows, which crosses a Parcel as its constant name.
 */
package com.atlassian.mobilekit.module.authentication.signup

import android.os.Parcel
import android.os.Parcelable

/**
 * Terminating reasons shared by the signup, verify email and password reset flows
 */
enum class CommonSignupTerminateReason : SignupTerminateReason, Parcelable {
    TERMINATE_REASON_ACCOUNT_EXISTS,
    TERMINATE_REASON_SIGNUP_CANCELED,
    TERMINATE_REASON_SIGNUP_CANCELED_POST_PARTIAL_ACCOUNT_CREATION,
    TERMINATE_REASON_CREATE_SITE_FLOW_CANCELED_HAS_JOINABLE_SITES,
    TERMINATE_REASON_SIGNUP_FAILED_RETRIEVING_JOINABLE_SITES,
    TERMINATE_REASON_SIGNUP_FAILED_WITH_ACCOUNT_PERSISTENCE_FAILED,
    TERMINATE_REASON_SIGNUP_FAILED_WITH_BAD_SITES_AND_PROFILE_RESPONSE,
    TERMINATE_REASON_SIGNUP_FAILED_WITH_PARTIAL_ACCOUNT_PERSISTENCE_FAILED,
    TERMINATE_REASON_SIGNUP_FAILED_WITH_SITE_CREATION_FAILED;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the name is written, so renaming or removing a constant makes any parcel that still
        // holds the old name fail to read.
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<CommonSignupTerminateReason> {
        override fun newArray(size: Int): Array<CommonSignupTerminateReason?> =
            arrayOfNulls(size)

        override fun createFromParcel(source: Parcel): CommonSignupTerminateReason =
            CommonSignupTerminateReason.valueOf(source.readString()!!)
    }
}
