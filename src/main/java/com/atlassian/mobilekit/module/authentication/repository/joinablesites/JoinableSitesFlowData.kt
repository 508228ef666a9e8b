package com.atlassian.mobilekit.module.authentication.repository.joinablesites

import android.os.Parcelable
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceEnvironment
import com.atlassian.mobilekit.idcore.repository.RepoRequest
import com.atlassian.mobilekit.module.authentication.JoinableSiteParcelable
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import kotlinx.parcelize.Parcelize

/**
 * The joinable sites flow of the account [requestId] on [selectedDomain]; [canCreateNewSite]
 * offers site creation next to the list.
 */
@Parcelize
data class JoinableSitesRequest(
    override val requestId: String,
    val authAccountProfile: AuthAccountProfile,
    val selectedDomain: DomainEntry,
    val canCreateNewSite: Boolean,
) : RepoRequest, Parcelable

/**
 * The state of a joinable sites flow: where it is ([status]), the sites found and the workspace
 * being joined.
 */
@Parcelize
data class JoinableSitesFlowData(
    val request: JoinableSitesRequest,
    val status: JoinableSitesFlowStatus,
    val joinableSitesList: List<JoinableSiteParcelable> = emptyList(),
    val workspace: AuthWorkspace? = null,
) : Parcelable

abstract class JoinableSitesFlowStatus : Parcelable

@Parcelize
data object LoadJoinableSites : JoinableSitesFlowStatus()

@Parcelize
data class ShowJoinableSitesScreen(
    val joinableSitesList: List<JoinableSiteParcelable>,
    val canCreateNewSite: Boolean,
) : JoinableSitesFlowStatus()

@Parcelize
data object AddJoinSiteToStateStore : JoinableSitesFlowStatus()

@Parcelize
data object JoinSite : JoinableSitesFlowStatus()

@Parcelize
data object JoinSiteTracking : JoinableSitesFlowStatus()

@Parcelize
data object ShowReverifyEmail : JoinableSitesFlowStatus()

@Parcelize
data class StartReverifyEmailConsent(val aaId: String, val selectedDomain: DomainEntry) : JoinableSitesFlowStatus()

@Parcelize
data object ReverifyEmailStarted : JoinableSitesFlowStatus()

@Parcelize
data object CancelReverifyEmail : JoinableSitesFlowStatus()

@Parcelize
data class ShowComplianceVerification(
    val remoteAccountId: String,
    val authenticationHeaders: Map<String, String>,
    val complianceEnvironment: DeviceComplianceEnvironment,
) : JoinableSitesFlowStatus()

@Parcelize
data object ComplianceVerificationStarted : JoinableSitesFlowStatus()

/** An error shown to the user; [retryStatus], if set, is where a retry starts again. */
@Parcelize
data class ShowJoinableSitesFlowError(
    val productName: String,
    val validationErrorType: ValidationError.Type,
    val joinableSitesErrorType: JoinableSitesErrorType,
    val retryStatus: JoinableSitesFlowStatus? = null,
) : JoinableSitesFlowStatus()

/** The end of the flow: [resultCode] is the joinable sites screen's result. */
@Parcelize
data class CompleteFlow(
    val requestId: String,
    val joinableSitesList: List<JoinableSiteParcelable>,
    val joinableSitesErrorType: JoinableSitesErrorType?,
    val resultCode: Int?,
    val success: Boolean = false,
) : JoinableSitesFlowStatus()

/** Why a joinable sites flow ended without joining a site. */
enum class JoinableSitesErrorType {
    TERMINATE_JOINABLE_SITES_FAILED,
    TERMINATE_JOIN_SITE_NO_JOINABLE_SITES_FOUND,
    TERMINATE_REASON_JOIN_SITE_FAILED_WITH_PERSISTENCE_FAILED,
    TERMINATE_REASON_SITE_JOINING_PROCESS_CANCELED_WITH_SITE_JOIN_CANCELED,
    TERMINATE_REASON_SITE_JOINING_PROCESS_FAILED_WITH_SITE_JOINING_FAILED,
    TERMINATE_REASON_SITE_JOINING_PROCESS_FAILED_WITH_SITE_JOINING_TRACKING_FAILED,
}

/**
 * Ends the joinable sites flow so that its caller starts site creation: with the sites found
 * when the user asked for a new site, without them when none was found.
 */
internal fun launchSiteCreationHandler(
    userInitiated: Boolean,
    repository: JoinableSitesFlowRepository,
    requestId: String,
) {
    val resultCode = if (userInitiated) CREATE_SITE_BUTTON_CLICKED else NO_JOINABLE_SITES_CREATE_SITE
    repository.update(requestId) {
        it.copy(status = CompleteFlow(requestId, it.joinableSitesList, null, resultCode))
    }
}

private const val CREATE_SITE_BUTTON_CLICKED = 5001
private const val NO_JOINABLE_SITES_CREATE_SITE = 5009
