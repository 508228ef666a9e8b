/*
 * The subclasses form a closed set, so a when over them can be checked for exhaustiveness. Objects
 * mark steps with nothing to carry, while the classes carry what that step's screen needs:
 * reasons, the profile, site names, the failed call or a date.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.viewmodel

import com.atlassian.mobilekit.module.authentication.deleteaccount.repo.DeleteAccountServiceType
import com.atlassian.mobilekit.module.authentication.deleteaccount.retrofit.CanCloseReason
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile

/** What the delete account screen does next. */
sealed class DeleteAccountStep

data object StartDeleteAccountEligibilityCheck : DeleteAccountStep()

data object RequestStarted : DeleteAccountStep()

/**
 * This is a plain class, not a data class, so equality is identity. The list is copied into a new
 * ArrayList, so later changes to the caller's list do not reach it.
 */
class StartCanCloseRequestErrorsFlow(errors: List<CanCloseReason>) : DeleteAccountStep() {
    val errors: ArrayList<CanCloseReason> = ArrayList(errors)
}

data class StartCanCloseRequestWarningsFlow(
    val warnings: ArrayList<CanCloseReason>,
    val accountProfile: AuthAccountProfile?,
) : DeleteAccountStep()

data class StartWarningInterstitialFlow(
    val addToBackStack: Boolean,
    val accountProfile: AuthAccountProfile?,
    val siteNames: List<String>,
) : DeleteAccountStep()

data object ShowDeleteAccountConfirmationDialog : DeleteAccountStep()

/**
 * serviceType tells which of the two calls failed.
 */
data class RequestFail(
    val errorType: ValidationError.Type,
    val serviceType: DeleteAccountServiceType,
) : DeleteAccountStep()

data class DeleteAccountRequestSuccess(val date: String) : DeleteAccountStep()

data object DeleteAccountComplete : DeleteAccountStep()

data object DeleteAccountCanceled : DeleteAccountStep()

data object DeleteAccountNoop : DeleteAccountStep()
