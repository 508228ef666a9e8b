package com.atlassian.mobilekit.module.authentication.deleteaccount.repo

import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.deleteaccount.retrofit.CanCloseReason
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import kotlinx.parcelize.Parcelize

/**
 * The state of one delete account request: where the flow stands, which call it made last, and
 * what the can-close call answered.
 */
@Parcelize
data class DeleteAccountRepoData(
    val request: DeleteAccountRepoRequest,
    val status: DeleteAccountStatus,
    val serviceCallType: DeleteAccountServiceType,
    val errors: ArrayList<CanCloseReason> = arrayListOf(),
    val warnings: ArrayList<CanCloseReason> = arrayListOf(),
    val accountProfile: AuthAccountProfile? = null,
    val siteNames: List<String> = arrayListOf(),
    val validationErrorType: ValidationError.Type? = null,
    val addWarningInterstitialToBackStack: Boolean = false,
) : Parcelable

/** The user goes on from the warnings screen: the interstitial goes on top of it. */
internal val startWarningInterstitialUpdate: (DeleteAccountRepoData) -> DeleteAccountRepoData = {
    it.copy(
        status = DeleteAccountStatus.START_WARNING_INTERSTITIAL_FLOW,
        addWarningInterstitialToBackStack = true,
    )
}

internal val deleteAccountRequestStartedUpdate: (DeleteAccountRepoData) -> DeleteAccountRepoData = {
    it.copy(
        status = DeleteAccountStatus.REQUEST_STARTED,
        serviceCallType = DeleteAccountServiceType.DELETE,
    )
}

/**
 * The can-close call found nothing to tell: the flow goes straight to the interstitial, which is
 * then the first screen.
 */
internal fun handleResponseUpdate(
    accountProfile: AuthAccountProfile?,
    siteNames: List<String>,
): (DeleteAccountRepoData) -> DeleteAccountRepoData = {
    it.copy(
        status = DeleteAccountStatus.START_WARNING_INTERSTITIAL_FLOW,
        accountProfile = accountProfile,
        siteNames = siteNames,
        addWarningInterstitialToBackStack = false,
    )
}

internal fun updateToStatusAsyncUpdate(
    status: DeleteAccountStatus,
    errors: ArrayList<CanCloseReason>,
    warnings: ArrayList<CanCloseReason>,
    accountProfile: AuthAccountProfile?,
    siteNames: List<String>,
): (DeleteAccountRepoData) -> DeleteAccountRepoData = {
    it.copy(
        status = status,
        errors = errors,
        warnings = warnings,
        accountProfile = accountProfile,
        siteNames = siteNames,
    )
}

internal fun updateExistingStateWithStatusUpdate(
    status: DeleteAccountStatus,
): (DeleteAccountRepoData) -> DeleteAccountRepoData = {
    it.copy(status = status)
}

internal fun updateToErrorStatusAsyncUpdate(
    serviceCallType: DeleteAccountServiceType,
    validationErrorType: ValidationError.Type,
): (DeleteAccountRepoData) -> DeleteAccountRepoData = {
    it.copy(
        status = DeleteAccountStatus.REQUEST_FAIL,
        serviceCallType = serviceCallType,
        validationErrorType = validationErrorType,
    )
}
