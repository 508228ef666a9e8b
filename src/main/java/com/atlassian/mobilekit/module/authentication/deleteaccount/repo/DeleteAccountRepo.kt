/*
 * Runs the account-deletion flow as a set of entries, one per request id, each holding a status
 * that the UI advances step by step. Public methods move an entry to a new status, and some of
 * them also launch a network call on the Io dispatcher. That call first asks the server whether
 * the account can be closed (CAN_CLOSE) and later performs the deletion (DELETE). Every call
 * outcome, success or failure, goes through handleResponse, which records analytics and writes the
 * next status back into the entry. One DELETE_ACCOUNT_FLOW analytics task spans the whole flow: it
 * starts when an entry is built and ends in success, abort or failure.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.repo

import com.atlassian.mobilekit.idcore.repository.AbstractLiveDataRepository
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.Dependency
import com.atlassian.mobilekit.module.authentication.ErrorCategory
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.deleteaccount.retrofit.CanCloseReason
import com.atlassian.mobilekit.module.authentication.deleteaccount.retrofit.DeleteAccountAPIResult
import com.atlassian.mobilekit.module.authentication.di.Io
import com.atlassian.mobilekit.module.authentication.error.TokenError
import com.atlassian.mobilekit.module.authentication.error.TraceIds
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Companion.mapTokenErrorToValidationError
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthScreen
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthTaskId
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase
import com.atlassian.mobilekit.module.authentication.provider.UseCaseContext
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProductV2
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Doubles as a CoroutineScope, so every launch inside handleRequest runs on the injected Io
 * dispatcher as a child of job.
 */
class DeleteAccountRepo constructor(
    private val loginUseCase: LoginUseCase,
    private val authConfig: AuthConfig,
    private val authInternal: AuthInternalApi,
    private val analytics: AuthAnalytics,
    @Io private val dispatcher: CoroutineDispatcher,
) : AbstractLiveDataRepository<DeleteAccountRepoRequest, DeleteAccountRepoData>(KEY_DELETE_ACCOUNT_REPO),
    CoroutineScope {

    /**
     * Parent of all network coroutines started here; coroutineContext combines it with the
     * dispatcher on each access.
     */
    private var job: Job = Job()
    override val coroutineContext: CoroutineContext
        get() = dispatcher + job

    /**
     * Supplies the first entry for a new request: status START_CAN_CLOSE_REQUEST with call type
     * CAN_CLOSE, since the server must approve closing before any deletion. It also starts the
     * flow-wide analytics task that the cancel, complete and error paths later end.
     */
    override fun buildNewEntry(request: DeleteAccountRepoRequest): DeleteAccountRepoData {
        analytics.taskStart(AuthTaskId.DELETE_ACCOUNT_FLOW)
        return DeleteAccountRepoData(
            request = request,
            status = DeleteAccountStatus.START_CAN_CLOSE_REQUEST,
            serviceCallType = DeleteAccountServiceType.CAN_CLOSE,
        )
    }

    /**
     * Reruns whichever call type the stored entry last recorded, with the stored localId and
     * locale. The status is set to REQUEST_STARTED first so observers see progress before the
     * coroutine begins.
     */
    override fun retry(data: DeleteAccountRepoData) {
        val repoRequest = data.request
        val key = repoRequest.requestId
        updateExistingStateWithStatus(
            requestId = key,
            status = DeleteAccountStatus.REQUEST_STARTED,
        )
        handleRequest(
            key,
            localId = repoRequest.localId,
            locale = repoRequest.locale,
            serviceCallType = data.serviceCallType,
        )
    }

    fun startWarningInterstitial(requestId: String) {
        update(requestId, startWarningInterstitialUpdate)
    }

    fun warningInterstitialFlowStarted(requestId: String) {
        updateExistingStateWithStatus(
            requestId = requestId,
            status = DeleteAccountStatus.WARNING_INTERSTITIAL_FLOW_STARTED,
        )
    }

    fun showDeleteAccountConfirmationDialog(requestId: String) {
        updateExistingStateWithStatus(
            requestId = requestId,
            status = DeleteAccountStatus.SHOW_DELETE_ACCOUNT_CONFIRMATION_DIALOG,
        )
    }

    /**
     * Unlike its neighbours this returns the value of updateExistingStateWithStatus directly,
     * because it is written as an expression body.
     */
    fun errorDialogDismissed(requestId: String) = updateExistingStateWithStatus(
        requestId = requestId,
        status = DeleteAccountStatus.DELETE_ACCOUNT_DIALOG_DISMISSED,
    )

    /**
     * Applies the delete-started update and then launches the DELETE call for the account stored
     * in the entry. No locale is passed because only the CAN_CLOSE branch reads it.
     */
    fun deleteAccountRequestStarted(requestId: String) {
        update(requestId, deleteAccountRequestStartedUpdate)
        // The lambda receives the stored entry for requestId, and it.request is the request it was
        // built from.
        with(requestId) {
            val oldRequest = it.request
            handleRequest(
                requestId = requestId,
                localId = oldRequest.localId,
                serviceCallType = DeleteAccountServiceType.DELETE,
            )
        }
    }

    /**
     * Ends the flow-wide analytics task as aborted and uses the status name as the reason string.
     */
    fun deleteAccountCanceled(requestId: String) {
        val status = DeleteAccountStatus.DELETE_ACCOUNT_CANCELED
        analytics.taskAbort(AuthTaskId.DELETE_ACCOUNT_FLOW, status.toString())
        updateExistingStateWithStatus(
            requestId = requestId,
            status = status,
        )
    }

    /**
     * Marks the flow-wide analytics task successful; the DELETE REST task was already closed in
     * handleResponse.
     */
    fun deleteAccountComplete(requestId: String) {
        analytics.taskSuccess(AuthTaskId.DELETE_ACCOUNT_FLOW)
        updateExistingStateWithStatus(requestId, DeleteAccountStatus.DELETE_ACCOUNT_COMPLETE)
    }

    /**
     * Same as retry but always issues CAN_CLOSE, whatever call type the entry last held.
     */
    fun makeCanCloseRequest(requestId: String) {
        updateExistingStateWithStatus(
            requestId = requestId,
            status = DeleteAccountStatus.REQUEST_STARTED,
        )
        with(requestId) {
            val oldRequest = it.request
            handleRequest(
                requestId = requestId,
                localId = oldRequest.localId,
                locale = oldRequest.locale,
                serviceCallType = DeleteAccountServiceType.CAN_CLOSE,
            )
        }
    }

    /**
     * Resolves the account, environment, domain entry, remote id and token, then calls the
     * matching endpoint. Every failure along the way, including a missing account, a null field or
     * a null token or locale hitting !!, is caught below and turned into an Error result. The
     * caller therefore always gets exactly one handleResponse per launch.
     */
    private fun handleRequest(
        requestId: String,
        localId: String,
        serviceCallType: DeleteAccountServiceType,
        locale: String? = null,
    ) {
        val serviceCallTypeString = serviceCallType.type
        launch {
            try {
                val account = authInternal.getAccount(localId)
                    ?: throw IllegalStateException("account not found for $serviceCallTypeString request")

                val environment = checkNotNull(account.authEnvironment) {
                    "auth Environment is null for $serviceCallTypeString request"
                }
                val domainEntry = checkNotNull(authConfig.findDomainEntry(environment = environment)) {
                    "DomainEntry not found for $serviceCallTypeString request"
                }
                val remoteId = checkNotNull(account.remoteId) {
                    "RemoteId is null for $serviceCallTypeString request"
                }
                val userProfile = account.userProfile
                // Blocks the Io thread until the token call yields a value, refreshing the token
                // when the stored one needs it.
                val token = authInternal.getFreshTokenIfRequiredForStoredAccount(localId)
                    .toBlocking()
                    .value()

                when (serviceCallType) {
                    DeleteAccountServiceType.CAN_CLOSE -> {
                        analytics.taskStart(taskId = AuthTaskId.CAN_CLOSE_REST_API)
                        // locale is non-null only when the caller passed one; retry and
                        // makeCanCloseRequest pass the entry's locale.
                        val apiResult = loginUseCase.canCloseAccount(
                            baseUrl = domainEntry.apiPrivateHost,
                            accountId = remoteId,
                            authToken = token!!,
                            locale = locale!!,
                            useCaseContext = UseCaseContext(authScreen = AuthScreen.MOBILE_DELETE_ACCOUNT_CAN_CLOSE_SCREEN),
                        )
                        // The profile and site names travel with the can-close result so that the
                        // warnings screen can show them. Workspaces {c1 Alpha, c1 Alpha, c2 Alpha,
                        // c3 Beta} give site names [Alpha, Alpha, Beta], because duplicates are
                        // removed only within one cloud id.
                        handleResponse(
                            requestId = requestId,
                            apiResult = apiResult,
                            accountProfile = userProfile,
                            siteNames = account.getSiteNames(),
                            serviceCallType = serviceCallType,
                        )
                    }
                    DeleteAccountServiceType.DELETE -> {
                        analytics.taskStart(taskId = AuthTaskId.DELETE_ACCOUNT_REST_API)
                        val apiResult = loginUseCase.performDeleteAccount(
                            baseUrl = domainEntry.apiPrivateHost,
                            accountId = remoteId,
                            authToken = token!!,
                            useCaseContext = UseCaseContext(
                                authScreen = AuthScreen.MOBILE_DELETE_ACCOUNT_CONFIRMATION_SCREEN,
                            ),
                        )
                        handleResponse(
                            requestId = requestId,
                            apiResult = apiResult,
                            serviceCallType = serviceCallType,
                        )
                    }
                }
            } catch (e: Throwable) {
                // Logs through the unsafe logger with the exception attached, before mapping the
                // error.
                Sawyer.unsafe.e(
                    TAG,
                    e,
                    "Exception occurred while performing $serviceCallTypeString request",
                )
                // The screen and the dependency are picked from the call type, so a failure is
                // attributed to the step the user was on.
                val context = when (serviceCallType) {
                    DeleteAccountServiceType.CAN_CLOSE -> {
                        UseCaseContext(authScreen = AuthScreen.MOBILE_DELETE_ACCOUNT_CAN_CLOSE_SCREEN)
                    }
                    else -> {
                        UseCaseContext(authScreen = AuthScreen.MOBILE_DELETE_ACCOUNT_CONFIRMATION_SCREEN)
                    }
                }
                val dependency = when (serviceCallType) {
                    DeleteAccountServiceType.CAN_CLOSE -> Dependency.CanCloseRest
                    else -> Dependency.DeleteAccountRest
                }
                // Token errors have their own mapping. Any other Throwable becomes UNKNOWN_ERROR
                // without trace ids, and only this branch reports it through
                // reportDeleteAccountError.
                val validationError = when (e) {
                    is TokenError -> mapTokenErrorToValidationError(e, dependency)
                    else -> {
                        val baseValidationError = ValidationError(
                            errorType = ValidationError.Type.UNKNOWN_ERROR,
                            error = e,
                            nullableHtml = null,
                            traceIds = TraceIds.NoTraceIds,
                            errorCategory = ErrorCategory.Dependency(dependency),
                        )
                        loginUseCase.reportDeleteAccountError(
                            validationError = baseValidationError,
                            useCaseContext = context,
                        )
                        baseValidationError
                    }
                }

                // The synthesized Error result reuses the normal response path, so failure
                // analytics and the error status are handled in one place.
                handleResponse(
                    requestId = requestId,
                    apiResult = DeleteAccountAPIResult.Error(error = validationError),
                    serviceCallType = serviceCallType,
                )
            }
        }
    }

    // Display names of the account's workspaces, de-duplicated per cloud id, sorted.
    private fun AuthAccount.getSiteNames(): List<String> = this.products
        .flatMap { authProductV2: AuthProductV2 ->
            authProductV2.workspaces
        }
        .groupBy { authWorkspace: AuthWorkspace ->
            authWorkspace.cloudId
        }
        .map { groupedWorkspaces: Map.Entry<CloudId, List<AuthWorkspace>> ->
            groupedWorkspaces.value.map { authWorkspace ->
                authWorkspace.displayName
            }
        }
        .map { displayNames: List<String> ->
            displayNames.distinct()
        }
        .flatten()
        .sorted()

    /**
     * Turns an API result into analytics events and an entry update. accountProfile and siteNames
     * default to null and empty because only the CAN_CLOSE branch of handleRequest supplies them.
     */
    private fun handleResponse(
        requestId: String,
        apiResult: DeleteAccountAPIResult,
        accountProfile: AuthAccountProfile? = null,
        siteNames: List<String> = arrayListOf(),
        serviceCallType: DeleteAccountServiceType,
    ) {
        when (apiResult) {
            // A result with no errors or warnings counts as a can-close success and goes through
            // handleResponseUpdate with the profile and site names.
            DeleteAccountAPIResult.EmptyErrorsWarnings -> {
                analytics.taskSuccess(taskId = AuthTaskId.CAN_CLOSE_REST_API)
                updateAsync(
                    requestId,
                    handleResponseUpdate(accountProfile = accountProfile, siteNames = siteNames),
                )
            }
            is DeleteAccountAPIResult.CanCloseSuccess -> {
                analytics.taskSuccess(taskId = AuthTaskId.CAN_CLOSE_REST_API)
                // If errors are present, the errors flow wins and warnings are dropped. For
                // example, one error plus two warnings still selects
                // CAN_CLOSE_REQUEST_SUCCESS_ERRORS_FLOW.
                if (apiResult.errors.isNotEmpty()) {
                    updateToStatusAsync(
                        requestId = requestId,
                        status = DeleteAccountStatus.CAN_CLOSE_REQUEST_SUCCESS_ERRORS_FLOW,
                        errors = apiResult.errors,
                    )
                } else {
                    updateToStatusAsync(
                        requestId = requestId,
                        status = DeleteAccountStatus.CAN_CLOSE_REQUEST_SUCCESS_WARNINGS_FLOW,
                        warnings = apiResult.warnings,
                        accountProfile = accountProfile,
                        siteNames = siteNames,
                    )
                }
            }
            is DeleteAccountAPIResult.DeleteAccountSuccess -> {
                analytics.taskSuccess(taskId = AuthTaskId.DELETE_ACCOUNT_REST_API)
                updateToStatusAsync(
                    requestId,
                    DeleteAccountStatus.DELETE_ACCOUNT_REQUEST_SUCCESS,
                )
            }
            is DeleteAccountAPIResult.Error -> {
                // A failure fails two analytics tasks: the flow-wide task and the REST task for
                // the step that failed.
                val validationError = apiResult.error
                val errorType = validationError.errorType
                analytics.taskFail(
                    taskId = AuthTaskId.DELETE_ACCOUNT_FLOW,
                    error = validationError,
                )
                if (serviceCallType == DeleteAccountServiceType.CAN_CLOSE) {
                    analytics.taskFail(
                        taskId = AuthTaskId.CAN_CLOSE_REST_API,
                        error = validationError,
                    )
                } else {
                    analytics.taskFail(
                        taskId = AuthTaskId.DELETE_ACCOUNT_REST_API,
                        error = validationError,
                    )
                }
                // Only the error type reaches the entry, so the ValidationError's cause and trace
                // ids are not stored.
                updateToErrorStatusAsync(
                    requestId = requestId,
                    validationErrorType = errorType,
                    serviceCallType = serviceCallType,
                )
            }
        }
    }

    /**
     * Defaults are empty lists and a null profile, so each status update replaces these fields and
     * carries no values over from the previous state.
     */
    private fun updateToStatusAsync(
        requestId: String,
        status: DeleteAccountStatus,
        errors: ArrayList<CanCloseReason> = arrayListOf(),
        warnings: ArrayList<CanCloseReason> = arrayListOf(),
        accountProfile: AuthAccountProfile? = null,
        siteNames: List<String> = arrayListOf(),
    ) = updateAsync(
        requestId,
        updateToStatusAsyncUpdate(
            status = status,
            errors = errors,
            warnings = warnings,
            accountProfile = accountProfile,
            siteNames = siteNames,
        ),
    )

    /**
     * Used from the main-facing public methods through update; the network result paths use
     * updateAsync instead.
     */
    private fun updateExistingStateWithStatus(
        requestId: String,
        status: DeleteAccountStatus,
    ) = update(
        requestId,
        updateExistingStateWithStatusUpdate(
            status = status,
        ),
    )

    /**
     * Passes the call type so the update can tell whether the failed step was CAN_CLOSE or DELETE.
     */
    private fun updateToErrorStatusAsync(
        requestId: String,
        validationErrorType: ValidationError.Type,
        serviceCallType: DeleteAccountServiceType,
    ) = updateAsync(
        requestId,
        updateToErrorStatusAsyncUpdate(
            serviceCallType = serviceCallType,
            validationErrorType = validationErrorType,
        ),
    )

    companion object {

        // TAG is the log tag used in the catch block; KEY_DELETE_ACCOUNT_REPO is the key passed to
        // the base repository constructor.
        private const val TAG = "DeleteAccountRepo"
        private const val KEY_DELETE_ACCOUNT_REPO = "KEY_DELETE_ACCOUNT_REPO"
    }
}
