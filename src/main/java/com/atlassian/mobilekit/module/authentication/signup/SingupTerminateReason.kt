/*
 * Names three ways a signup can end (web view canceled, OAuth canceled or OAuth failed) and sends
 * each through a parcel as its constant name.
 */
package com.atlassian.mobilekit.module.authentication.signup

import android.os.Parcel
import android.os.Parcelable

enum class SingupTerminateReason : SignupTerminateReason, Parcelable {
    TERMINATE_REASON_SIGNUP_CANCELED_WITH_WEBVIEW_CANCELED,
    TERMINATE_REASON_SIGNUP_CANCELED_WITH_OAUTH_CANCELED,
    TERMINATE_REASON_SIGNUP_FAILED_WITH_OAUTH_FAILED;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<SingupTerminateReason> {
        override fun newArray(size: Int): Array<SingupTerminateReason?> =
            arrayOfNulls(size)

        /**
         * Reverses writeToParcel: valueOf throws if the stored name matches no constant, and !!
         * throws if the parcel holds a null string.
         */
        override fun createFromParcel(source: Parcel): SingupTerminateReason =
            SingupTerminateReason.valueOf(source.readString()!!)
    }
}
