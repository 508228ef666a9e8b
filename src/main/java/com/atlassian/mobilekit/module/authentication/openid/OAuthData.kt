package com.atlassian.mobilekit.module.authentication.openid

import android.net.Uri
import android.os.Parcelable
import com.atlassian.mobilekit.idcore.repository.RepoRequest
import com.atlassian.mobilekit.module.authentication.error.TokenError
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.tokens.OAuthFlowType
import kotlinx.parcelize.Parcelize

/** One browser sign-in in [env], started on [baseUri] if given; [requestId] is its OAuth state. */
@Parcelize
data class OAuthFlowRequest(
    override val requestId: String,
    val env: AuthEnvironment,
    val baseUri: Uri? = null,
    val oauthFlowType: OAuthFlowType? = null,
    val optParams: OpenIdOptionalParams? = null,
) : RepoRequest, Parcelable

/**
 * The state of a browser sign-in: the page it opened ([query]) with its PKCE [codeVerifier], the
 * authorization [code] that came back, the tokens it was exchanged for ([response]) and the device
 * checks that follow.
 */
@Parcelize
data class OAuthData(
    val requestId: String,
    val env: AuthEnvironment,
    val baseUri: Uri? = null,
    val oauthFlowType: OAuthFlowType? = null,
    val optParams: OpenIdOptionalParams? = null,
    val authStarted: Boolean = false,
    val query: Uri? = null,
    val codeVerifier: String? = null,
    val code: String? = null,
    val tokensRequested: Boolean = false,
    val authCanceled: Boolean = false,
    val errorOccurred: Boolean = false,
    val error: TokenError? = null,
    val response: AuthTokenOAuth? = null,
    val complianceStatus: ComplianceVerificationStatus = ComplianceVerificationStatus.NONE,
    val appTrustEngagementStatus: AppTrustEngagementStatus = AppTrustEngagementStatus.NONE,
) : Parcelable

/** Where the device compliance check of a signed-in account stands. */
enum class ComplianceVerificationStatus {
    NONE,
    STARTED,
    SUCCESS,
    CANCELED,
}

/** Where the app trust check of a compliant device stands. */
enum class AppTrustEngagementStatus {
    NONE,
    STARTED,
    COMPLETE,
    NOT_REQUIRED,
}
