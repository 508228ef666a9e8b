/*
 * Parcelable value class whose only data is a name string, used to label what a failure depends
 * on, as in ErrorCategory.Contract for an invalid token. Because it is an inline value class, two
 * instances are equal when their names are equal. The companion holds the predefined labels,
 * grouped as REST calls, flows, platform sources and invalid-input cases.
 */
package com.atlassian.mobilekit.module.authentication

import android.os.Parcelable
import com.atlassian.mobilekit.idcore.annotations.IdentityInternalApi
import kotlinx.parcelize.Parcelize
import kotlin.jvm.JvmInline

@IdentityInternalApi
@Parcelize
@JvmInline
value class Dependency(
    val name: String,
) : Parcelable {
    /**
     * A Dependency built elsewhere with the same string, such as "network", equals the matching
     * constant here.
     */
    public companion object {
        val Network = Dependency("network")
        val OauthTokenRest = Dependency("oauthTokenRest")
        val OauthRefreshTokenRest = Dependency("oauthRefreshTokenRest")
        val AccessibleProductsRest = Dependency("accessibleProductsRest")
        val OauthLogoutRest = Dependency("oauthLogoutRest")
        val DataKit = Dependency("dataKit")
        val JoinableSitesRest = Dependency("joinableSitesRest")
        val JoinSitesRest = Dependency("joinSitesRest")
        val DeleteAccountRest = Dependency("deleteAccountRest")
        val CanCloseRest = Dependency("canCloseRest")
        val TokenInfoRest = Dependency("tokenInfoRest")
        val CloudNameAvailabilityRest = Dependency("cloudNameAvailabilityRest")
        val SiteCreationRest = Dependency("siteCreationRest")
        val SiteCreationProgressRest = Dependency("siteCreationProgressRest")
        val OAuthFlow = Dependency("oauthFlow")
        val JoinableSitesFlow = Dependency("joinableSitesFlow")
        val CreateSiteFlow = Dependency("createSiteFlow")
        val AppTrust = Dependency("appTrust")
        val System = Dependency("system")
        val ConsentHub = Dependency("consentHub")
        val BxpSignup = Dependency("bxpSignup")
        val UserProfileRest = Dependency("userProfileRest")
        /**
         * The names of this constant and the next two end in "Flow" even though their property
         * names do not.
         */
        val Invite = Dependency("inviteFlow")
        val PasswordReset = Dependency("passwordResetFlow")
        val VerifyEmail = Dependency("verifyEmailFlow")
        val Internal = Dependency("internal")
        /**
         * This constant and the ones below it describe bad input or state rather than a remote
         * service.
         */
        val InvalidConfiguration = Dependency("invalidConfiguration")
        val InvalidToken = Dependency("invalidToken")
        val InvalidUrl = Dependency("invalidUrl")
        val ExpiredUrl = Dependency("expiredUrl")
    }
}
