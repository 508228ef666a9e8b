package com.atlassian.mobilekit.module.authentication.repository.siteisready

import android.os.Parcelable
import com.atlassian.mobilekit.idcore.repository.RepoRequest
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import kotlinx.parcelize.Parcelize

/** The handling of the "site is ready" email link [siteCreationEmailUrl]. */
@Parcelize
data class SiteIsReadyRequest(
    override val requestId: String,
    val siteCreationEmailUrl: String,
) : RepoRequest, Parcelable

/** The state of a "site is ready" flow: where it is ([status]) and the matched account's domain. */
@Parcelize
data class SiteIsReadyFlowData(
    val request: SiteIsReadyRequest,
    val status: SiteIsReadyFlowStatus,
    val domain: DomainEntry? = null,
) : Parcelable

abstract class SiteIsReadyFlowStatus : Parcelable

@Parcelize
data object ValidateSiteIsReadyEmail : SiteIsReadyFlowStatus()

/**
 * Loading the sites of the account [matchedAccountRemoteId] until [newSiteUrl] is among them;
 * [existingRemoteAccountId] is kept when the site was not found in that account.
 */
@Parcelize
data class LoadSitesAndProfiles(
    val newSiteUrl: String,
    val matchedAccountRemoteId: String,
    val existingRemoteAccountId: String? = null,
) : SiteIsReadyFlowStatus()

@Parcelize
data class FinalisingAccountCreation(
    val existingAccountId: String?,
    val newWorkspaceUrl: String?,
) : SiteIsReadyFlowStatus()

/** An error shown to the user; [retryStatus], if set, is where a retry starts again. */
@Parcelize
data class SiteIsReadyError(
    val productName: String,
    val errorType: ValidationError.Type,
    val retryStatus: SiteIsReadyFlowStatus? = null,
) : SiteIsReadyFlowStatus()

/** The end of the flow with the account's ids. */
@Parcelize
data class SiteIsReadyComplete(
    val status: CompletionStatus,
    val localId: String,
    val remoteId: String? = null,
) : SiteIsReadyFlowStatus()

enum class CompletionStatus {
    SUCCESS,
    TERMINATED,
    ERROR_ACCOUNT_EXISTS,
}
