/*
 * Parcelable value object naming an account to step up, with its OpenID params, auth environment
 * and flow type. equals and hashCode compare all five fields, so instances with equal fields are
 * interchangeable as map or set keys. writeToParcel and CREATOR must keep the same field order:
 * two strings, then the OpenID params parcelable, then the two enums as their names.
 */
package com.atlassian.mobilekit.eus.ui

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.eus.StepUpFlowType
import com.atlassian.mobilekit.module.authentication.openid.OpenIdOptionalParams
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment

class StepUpAccount(
    val accountLocalId: String,
    val accountRemoteId: String,
    val openIdOptionalParams: OpenIdOptionalParams,
    val authEnvironment: AuthEnvironment,
    val flowType: StepUpFlowType
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StepUpAccount) return false

        if (accountLocalId != other.accountLocalId) return false
        if (accountRemoteId != other.accountRemoteId) return false
        if (openIdOptionalParams != other.openIdOptionalParams) return false
        if (authEnvironment != other.authEnvironment) return false
        if (flowType != other.flowType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = accountLocalId.hashCode()
        result = 31 * result + accountRemoteId.hashCode()
        result = 31 * result + openIdOptionalParams.hashCode()
        result = 31 * result + authEnvironment.hashCode()
        result = 31 * result + flowType.hashCode()
        return result
    }

    override fun toString(): String =
        "StepUpAccount(accountLocalId=$accountLocalId, accountRemoteId=$accountRemoteId, " +
            "openIdOptionalParams=$openIdOptionalParams, authEnvironment=$authEnvironment, flowType=$flowType)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountLocalId)
        parcel.writeString(accountRemoteId)
        parcel.writeParcelable(openIdOptionalParams, flags)
        // Enums travel as their name strings and are restored with valueOf, so a name with no
        // matching constant throws on read.
        parcel.writeString(authEnvironment.name)
        parcel.writeString(flowType.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StepUpAccount> {
            // Reads in exactly the write order; each !! throws if a field comes back null, and
            // valueOf throws on an unknown name.
            override fun createFromParcel(parcel: Parcel) = StepUpAccount(
                accountLocalId = parcel.readString()!!,
                accountRemoteId = parcel.readString()!!,
                openIdOptionalParams = parcel.readParcelable(StepUpAccount::class.java.classLoader)!!,
                authEnvironment = AuthEnvironment.valueOf(parcel.readString()!!),
                flowType = StepUpFlowType.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int): Array<StepUpAccount?> = arrayOfNulls(size)
        }
    }
}
