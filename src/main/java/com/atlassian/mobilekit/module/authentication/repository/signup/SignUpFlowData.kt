package com.atlassian.mobilekit.module.authentication.repository.signup

import android.net.Uri
import android.os.Parcelable
import com.atlassian.mobilekit.idcore.repository.RepoRequest
import com.atlassian.mobilekit.module.authentication.JoinableSiteParcelable
import com.atlassian.mobilekit.module.authentication.SitesAndProfileResponse
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import kotlinx.parcelize.Parcelize

/**
 * One sign-up (or verify-email) flow for the account [localAccountId]. A request without
 * [authToken] starts with the browser sign-up; [verifyEmailUrl] is set for a verify-email link.
 */
@Parcelize
data class SignUpFlowRequest(
    val localAccountId: String,
    val domainEntry: DomainEntry? = null,
    val accountType: AuthAccountType,
    val authToken: AuthToken? = null,
    val isInitiatedFromLoginScreen: Boolean = false,
    val verifyEmailUrl: String? = null,
) : RepoRequest, Parcelable {
    override val requestId: String get() = localAccountId
    val domain: DomainEntry? get() = domainEntry
    val fromLogin: Boolean get() = isInitiatedFromLoginScreen
}

/**
 * The state of a sign-up flow: where it is ([status]), the token once signed up, the loaded sites
 * and profile, the partial account made for them and the sites the user may join.
 */
@Parcelize
data class SignUpFlowData(
    val request: SignUpFlowRequest,
    val status: SignUpFlowStatus,
    val authToken: AuthToken? = null,
    val sitesAndProfileResponse: SitesAndProfileResponse? = null,
    val partialAccountId: String? = null,
    val joinableSites: ArrayList<JoinableSiteParcelable>? = null,
) : Parcelable

abstract class SignUpFlowStatus : Parcelable

/** What acknowledging a [ShowSignUpError] leads to. */
interface SignUpErrorAckStatus : Parcelable

@Parcelize
data class StartSignUpOAuth(val authEnvironment: AuthEnvironment) : SignUpFlowStatus()

@Parcelize
data object SignUpOAuthStarted : SignUpFlowStatus()

@Parcelize
data object SignUpLoadSitesAndProfile : SignUpFlowStatus(), SignUpErrorAckStatus

@Parcelize
data class StartJoinableSites(
    val accountLocalId: String,
    val profile: AuthAccountProfile,
    val selectedDomain: DomainEntry,
) : SignUpFlowStatus()

@Parcelize
data object SignUpJoinableSitesStarted : SignUpFlowStatus()

/** Site creation for [accountLocalId]; [showWarning] when a login found no site to go to. */
@Parcelize
data class StartSiteCreation(
    val accountLocalId: String,
    val showWarning: Boolean,
    val selectedDomain: DomainEntry,
) : SignUpFlowStatus()

@Parcelize
data object SignUpSiteCreationStarted : SignUpFlowStatus()

@Parcelize
data object ValidateVerifyEmail : SignUpFlowStatus()

@Parcelize
data class StartVerifyEmail(val verifyEmailUri: Uri) : SignUpFlowStatus()

@Parcelize
data object VerifyEmailStarted : SignUpFlowStatus()

/** An error shown to the user; [retryStatus], if set, is where a retry starts again. */
@Parcelize
data class ShowSignUpError(
    val productName: String,
    val error: ValidationError,
    val errorAckStatus: SignUpErrorAckStatus,
    val retryStatus: SignUpFlowStatus? = null,
) : SignUpFlowStatus()

@Parcelize
data object SignUpCompletionErrorAckStatus : SignUpErrorAckStatus

@Parcelize
data object AddPartialAccountErrorAckStatus : SignUpErrorAckStatus

@Parcelize
data object VerifyEmailErrorAckStatus : SignUpErrorAckStatus

/** The end of the flow: [resultCode] is the sign-up screen's result, with the account's ids. */
@Parcelize
data class SignUpFlowCompleted(
    val resultCode: Int,
    val accountLocalId: String,
    val accountRemoteId: String?,
) : SignUpFlowStatus()
