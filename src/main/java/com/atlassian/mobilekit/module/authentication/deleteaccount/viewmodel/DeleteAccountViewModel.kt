/*
 * Turns account-deletion status updates from the repository into screen steps and sends user
 * actions back to it. The screen calls getDeleteAccountData once to start observing. Each action
 * method then runs a repo call inside forRequest, which supplies that call's argument, and
 * transform maps each DeleteAccountRepoData to a DeleteAccountStep. Analytics events are recorded
 * both when transform enters certain screens and when the user taps actions.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import com.atlassian.mobilekit.idcore.viewmodel.AbstractLiveDataViewModel
import com.atlassian.mobilekit.module.authentication.OpenClassDebug
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.events.DeleteAccountLinkType
import com.atlassian.mobilekit.module.authentication.deleteaccount.repo.DeleteAccountRepo
import com.atlassian.mobilekit.module.authentication.deleteaccount.repo.DeleteAccountRepoData
import com.atlassian.mobilekit.module.authentication.deleteaccount.repo.DeleteAccountRepoRequest
import com.atlassian.mobilekit.module.authentication.deleteaccount.repo.DeleteAccountStatus
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import java.text.SimpleDateFormat
import java.util.Calendar

@OpenClassDebug
open class DeleteAccountViewModel(
    override val repo: DeleteAccountRepo,
    private val authAnalytics: AuthAnalytics,
) : AbstractLiveDataViewModel<DeleteAccountRepoRequest, DeleteAccountRepoData, DeleteAccountStep>() {

    /**
     * The pattern has no explicit locale, so month names follow the device default locale. The
     * month is written out in full and the day is padded to two digits.
     */
    @SuppressLint("SimpleDateFormat")
    private val displayDateFormat = SimpleDateFormat("MMMM dd, yyyy")

    /**
     * Wraps the three identifiers in a single request and returns the LiveData that getFlowData
     * produces for it.
     */
    internal fun getDeleteAccountData(
        requestId: String,
        localId: String,
        locale: String,
    ): LiveData<DeleteAccountStep> {
        return getFlowData(DeleteAccountRepoRequest(requestId, localId, locale))
    }

    override fun transform(
        flowData: DeleteAccountRepoData,
    ): DeleteAccountStep {
        // Any status without its own branch falls through to DeleteAccountNoop, so a new status
        // shows nothing until it is mapped here.
        return when (flowData.status) {
            DeleteAccountStatus.START_CAN_CLOSE_REQUEST -> {
                authAnalytics.trackPlatformEvent(GASAuthEvents.deleteAccountCanCloseScreen)
                StartDeleteAccountEligibilityCheck
            }

            DeleteAccountStatus.REQUEST_STARTED -> {
                RequestStarted
            }

            DeleteAccountStatus.CAN_CLOSE_REQUEST_SUCCESS_ERRORS_FLOW -> {
                // Support-documentation errors are dropped from the list that is shown, but the
                // analytics event below still reports every code. If that code is the only error,
                // the errors flow receives an empty list.
                val errors = flowData.errors.filter { it.code != SUPPORT_DOCUMENTATION_ERROR_CODE }
                authAnalytics.trackPlatformEvent(
                    eventType = GASAuthEvents.deleteAccountCannotDelete,
                    eventProperties = mapOf(ERROR_CODES to flowData.errors.map { it.code }),
                )
                StartCanCloseRequestErrorsFlow(errors)
            }
            DeleteAccountStatus.CAN_CLOSE_REQUEST_SUCCESS_WARNINGS_FLOW -> {
                StartCanCloseRequestWarningsFlow(flowData.warnings, flowData.accountProfile)
            }

            DeleteAccountStatus.START_WARNING_INTERSTITIAL_FLOW -> {
                authAnalytics.trackPlatformEvent(GASAuthEvents.deleteAccountConfirmationScreen)
                StartWarningInterstitialFlow(
                    flowData.addWarningInterstitialToBackStack,
                    accountProfile = flowData.accountProfile,
                    siteNames = flowData.siteNames,
                )
            }

            DeleteAccountStatus.SHOW_DELETE_ACCOUNT_CONFIRMATION_DIALOG -> {
                ShowDeleteAccountConfirmationDialog
            }

            DeleteAccountStatus.DELETE_ACCOUNT_REQUEST_SUCCESS -> {
                val calendar: Calendar = Calendar.getInstance()
                // The date shown is the device's current date plus DELETE_ACCOUNT_TIME_PERIOD
                // days, taken when transform runs. Calendar rolls into the next month when needed,
                // so day 20 of a 30-day month becomes day 4 of the following month.
                calendar.add(Calendar.DAY_OF_MONTH, DELETE_ACCOUNT_TIME_PERIOD)
                val date = displayDateFormat.format(calendar.time)
                authAnalytics.trackPlatformEvent(GASAuthEvents.deleteAccountSuccessScreen)

                DeleteAccountRequestSuccess(date)
            }
            DeleteAccountStatus.REQUEST_FAIL -> {
                // A REQUEST_FAIL update must carry validationErrorType; if it is null, this line
                // throws.
                val errorType = flowData.validationErrorType!!
                // Only the CAN_CLOSE_FORBIDDEN failure records the managed-account event, and
                // other failure types go straight to RequestFail.
                if (errorType == ValidationError.Type.CAN_CLOSE_FORBIDDEN) {
                    authAnalytics.trackPlatformEvent(GASAuthEvents.deleteAccountManaged)
                }
                RequestFail(errorType, flowData.serviceCallType)
            }
            DeleteAccountStatus.DELETE_ACCOUNT_CANCELED -> DeleteAccountCanceled
            DeleteAccountStatus.DELETE_ACCOUNT_COMPLETE -> DeleteAccountComplete
            else -> DeleteAccountNoop
        }
    }

    fun performCanCloseRequest() {
        forRequest {
            repo.makeCanCloseRequest(it)
        }
    }

    /**
     * In each action method, the analytics event is recorded before the repo call, inside the same
     * forRequest block.
     */
    fun startWarningInterstitialFlow() {
        forRequest {
            authAnalytics.trackPlatformEvent(GASAuthEvents.deleteAccountCanCloseContinue)
            repo.startWarningInterstitial(it)
        }
    }

    fun warningInterstitialFlowStarted() {
        forRequest {
            repo.warningInterstitialFlowStarted(it)
        }
    }

    fun showDeleteAccountConfirmationDialog() {
        forRequest {
            authAnalytics.trackPlatformEvent(GASAuthEvents.deleteAccountConfirmationContinue)
            repo.showDeleteAccountConfirmationDialog(it)
        }
    }

    /**
     * This and cancelCanCloseFlow end in the same repo cancel call. They differ only in which
     * screen-closed event they record.
     */
    fun cancelWarningInterstitialFlow() {
        forRequest {
            authAnalytics.trackPlatformEvent(GASAuthEvents.deleteAccountConfirmationScreenClosed)
            repo.deleteAccountCanceled(it)
        }
    }

    fun cancelCanCloseFlow() {
        forRequest {
            authAnalytics.trackPlatformEvent(GASAuthEvents.deleteAccountCanCloseScreenClosed)
            repo.deleteAccountCanceled(it)
        }
    }

    fun deleteAccountComplete() {
        forRequest {
            authAnalytics.trackPlatformEvent(GASAuthEvents.deleteAccountSuccessScreenClosed)
            repo.deleteAccountComplete(it)
        }
    }

    /**
     * Dismissing the confirmation dialog uses the same repo call as onErrorAcknowledged, but this
     * method also records a dialog-cancel event.
     */
    fun confirmationDialogDismissed() {
        forRequest {
            authAnalytics.trackPlatformEvent(GASAuthEvents.deleteAccountDialogCancel)
            repo.errorDialogDismissed(it)
        }
    }

    fun deleteAccountRequestStarted() {
        forRequest {
            authAnalytics.trackPlatformEvent(GASAuthEvents.deleteAccountDialogConfirm)
            repo.deleteAccountRequestStarted(it)
        }
    }

    override fun onErrorAcknowledged() {
        forRequest {
            repo.errorDialogDismissed(it)
        }
    }

    /**
     * Only records which link was tapped and does not open it. The when covers every
     * DeleteAccountLinkType, so adding a link type requires a new branch here.
     */
    final fun onLinkClicked(linkType: DeleteAccountLinkType) {
        val linkTapEvent = when (linkType) {
            DeleteAccountLinkType.EXCEPTION_LINK -> GASAuthEvents.deleteAccountExceptionLinkTapped
            DeleteAccountLinkType.FORBIDDEN_LINK -> GASAuthEvents.deleteAccountForbiddenLinkTapped
            DeleteAccountLinkType.SUPPORT_LINK -> GASAuthEvents.deleteAccountSupportLinkTapped
        }
        authAnalytics.trackPlatformEvent(
            eventType = linkTapEvent,
        )
    }

    companion object {

        /**
         * Property key under which the cannot-delete event lists all error codes.
         */
        const val ERROR_CODES = "ERROR_CODES"

        /**
         * Number of days added to today for the date shown after a successful delete request.
         */
        private const val DELETE_ACCOUNT_TIME_PERIOD = 14
        /**
         * Error code removed from the list passed to StartCanCloseRequestErrorsFlow.
         */
        private const val SUPPORT_DOCUMENTATION_ERROR_CODE = "SUPPORT_DOCUMENTATION"
    }
}
