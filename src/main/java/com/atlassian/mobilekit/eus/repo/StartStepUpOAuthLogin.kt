/*
 * Step-up flow status holding the account id, environment and OpenID parameters used to start an
 * OAuth login. It writes them to a parcel in a fixed order, and the creator reads them back in
 * that same order. Instances are compared and hashed by all three values.
 */
package com.atlassian.mobilekit.eus.repo

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.openid.OpenIdOptionalParams
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment

internal class StartStepUpOAuthLogin(
    val localAccountId: String,
    val authEnvironment: AuthEnvironment,
    val openIdOptionalParams: OpenIdOptionalParams
) : StepUpFlowStatus() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(localAccountId)
        // The enum is stored by its name and rebuilt with valueOf, so a name that matches no
        // constant makes reading throw.
        dest.writeString(authEnvironment.name)
        dest.writeParcelable(openIdOptionalParams, flags)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StartStepUpOAuthLogin) return false

        if (localAccountId != other.localAccountId) return false
        if (authEnvironment != other.authEnvironment) return false
        if (openIdOptionalParams != other.openIdOptionalParams) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same three fields that equals compares using the 31 multiplier, so equal
        // objects get equal hashes.
        var result = localAccountId.hashCode()
        result = 31 * result + authEnvironment.hashCode()
        result = 31 * result + openIdOptionalParams.hashCode()
        return result
    }

    override fun toString(): String {
        return "StartStepUpOAuthLogin(localAccountId=$localAccountId, authEnvironment=$authEnvironment, openIdOptionalParams=$openIdOptionalParams)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StartStepUpOAuthLogin> =
            object : Parcelable.Creator<StartStepUpOAuthLogin> {
                // The class's own class loader is passed so the nested parcelable's class can be
                // resolved, and the assertions fail if either string or the parcelable reads back
                // as null.
                override fun createFromParcel(source: Parcel): StartStepUpOAuthLogin =
                    StartStepUpOAuthLogin(
                        source.readString()!!,
                        AuthEnvironment.valueOf(source.readString()!!),
                        source.readParcelable(StartStepUpOAuthLogin::class.java.classLoader)!!
                    )

                override fun newArray(size: Int): Array<StartStepUpOAuthLogin?> = arrayOfNulls(size)
            }
    }
}
