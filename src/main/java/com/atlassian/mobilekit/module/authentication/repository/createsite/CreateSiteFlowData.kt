package com.atlassian.mobilekit.module.authentication.repository.createsite

import android.os.Parcelable
import com.atlassian.mobilekit.idcore.repository.RepoRequest
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.consent.ConsentConfiguration
import com.atlassian.mobilekit.module.authentication.createsite.CreateSiteConfiguration
import com.atlassian.mobilekit.module.authentication.createsite.SiteNameValidationError
import com.atlassian.mobilekit.module.authentication.createsite.SitePendingCreation
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import kotlinx.parcelize.Parcelize

/**
 * Site creation for the account [requestId] on [selectedDomain]; [showWarning] shows the
 * no-site warning first.
 */
@Parcelize
data class CreateSiteRequest(
    override val requestId: String,
    val selectedDomain: DomainEntry,
    val showWarning: Boolean,
) : RepoRequest, Parcelable

/**
 * The state of a site creation: where it is ([status]), the name being checked or created, the
 * consent form loaded for the account and the user's marketing choice.
 */
@Parcelize
data class CreateSiteFlowData(
    val request: CreateSiteRequest,
    val status: CreateSiteFlowStatus,
    val createSiteConfiguration: CreateSiteConfiguration,
    val consentConfiguration: ConsentConfiguration? = null,
    val siteName: String = "",
    val usersChoiceOnMarketingCommunicationOptIn: Boolean = false,
) : Parcelable

abstract class CreateSiteFlowStatus : Parcelable

@Parcelize
data object ShowLoadingConsent : CreateSiteFlowStatus()

@Parcelize
data class ShowCreateSiteScreen(
    val productName: String,
    val domain: String,
    val provisioningSoftwareName: String?,
    val requiresMarketingConsent: Boolean,
    val isOptInChecked: Boolean,
    val usersChoiceOnMarketingCommunicationOptIn: Boolean,
    val requiresNoSiteWarning: Boolean,
) : CreateSiteFlowStatus()

@Parcelize
data object HideWarning : CreateSiteFlowStatus()

@Parcelize
data object ValidateSiteName : CreateSiteFlowStatus()

@Parcelize
data object ShowSiteNameValidationIdle : CreateSiteFlowStatus()

@Parcelize
data class ShowSiteNameValidationError(val error: SiteNameValidationError) : CreateSiteFlowStatus()

@Parcelize
data class ShowSiteNameAvailable(val siteName: String) : CreateSiteFlowStatus()

@Parcelize
data object CreateSite : CreateSiteFlowStatus()

@Parcelize
data class TrackSiteCreation(val site: SitePendingCreation) : CreateSiteFlowStatus()

/** An error shown to the user; [retryStatus], if set, is where a retry starts again. */
@Parcelize
data class ShowCreateSiteError(
    val productName: String,
    val errorMessageType: ValidationError.Type,
    val createSiteErrorType: CreateSiteErrorType?,
    val retryStatus: CreateSiteFlowStatus? = null,
) : CreateSiteFlowStatus()

/** The end of the flow; [errorType] tells why a flow that did not succeed ended. */
@Parcelize
data class CompleteFlow(
    val errorType: CreateSiteErrorType? = null,
    val isSuccess: Boolean,
) : CreateSiteFlowStatus()

/** Why a site creation ended without a site. */
enum class CreateSiteErrorType {
    TERMINATE_REASON_SITE_CREATION_PROCESS_CANCELED,
    TERMINATE_REASON_SITE_CREATION_PROCESS_CANCELED_WITH_TRACKING_CANCELED,
    TERMINATE_REASON_SITE_CREATION_PROCESS_FAILED_WITH_SITE_CREATION_FAILED,
    TERMINATE_REASON_SITE_CREATION_PROCESS_FAILED_WITH_SITE_TRACKING_FAILED,
}
