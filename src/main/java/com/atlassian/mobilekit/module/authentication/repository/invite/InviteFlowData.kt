package com.atlassian.mobilekit.module.authentication.repository.invite

import android.net.Uri
import android.os.Parcelable
import com.atlassian.mobilekit.idcore.repository.RepoRequest
import com.atlassian.mobilekit.module.authentication.SitesAndProfileResponse
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import kotlinx.parcelize.Parcelize

/** The handling of the invitation link [invitationUrl] for the account [requestId]. */
@Parcelize
data class InviteFlowRequest(
    override val requestId: String,
    val invitationUrl: String,
) : RepoRequest, Parcelable

/**
 * The state of an invitation flow: where it is ([status]), the invitation's domain and continue
 * URL, and once signed in, the token and the loaded sites and profile.
 */
@Parcelize
data class InviteFlowData(
    val request: InviteFlowRequest,
    val status: InviteFlowStatus,
    val domain: DomainEntry? = null,
    val continueUrl: String? = null,
    val authToken: AuthToken? = null,
    val sitesAndProfileResponse: SitesAndProfileResponse? = null,
) : Parcelable

abstract class InviteFlowStatus : Parcelable

@Parcelize
data object ValidateInvitation : InviteFlowStatus()

/** The browser sign-in for the invitation [invitationUri] in [environment]. */
@Parcelize
data class ProcessInviteOAuth(val environment: AuthEnvironment, val invitationUri: Uri) : InviteFlowStatus()

@Parcelize
data object ProcessInviteOAuthStarted : InviteFlowStatus()

@Parcelize
data object ProcessInviteLoadSitesAndProfile : InviteFlowStatus()

@Parcelize
data object ProcessCompleteInviteFlow : InviteFlowStatus()

/**
 * An error shown to the user; [ackStatus] is what acknowledging it does, [retryStatus], if set,
 * is where a retry starts again.
 */
@Parcelize
data class ShowProcessInviteError(
    val productName: String,
    val error: ValidationError,
    val ackStatus: InviteFlowAckStatus,
    val signedInAccountLocalId: String? = null,
    val retryStatus: InviteFlowStatus? = null,
) : InviteFlowStatus()

/** The end of the flow, with the signed-in account's ids and where the invitation continues. */
@Parcelize
data class ProcessInviteFlowCompleted(
    val resultCode: Int,
    val accountLocalId: String,
    val accountRemoteId: String?,
    val continueUrl: String?,
) : InviteFlowStatus()

/** What acknowledging an invitation error ends the flow with. */
enum class InviteFlowAckStatus {
    REASON_INVITATION_PROCESS_FAILED_WITH_BAD_INVITATION,
    REASON_INVITATION_PROCESS_FAILED_WITH_PERSISTENCE_FAILED,
    REASON_INVITATION_PROCESS_FAILED_WITH_BAD_SITES_AND_PROFILE_RESPONSE,
    REASON_SITE_NOT_AVAILABLE_IN_INVITED_ACCOUNT,
    REASON_SITE_NOT_AVAILABLE_IN_EXISTING_INVITED_ACCOUNT,
}
