/*
 * Runs the site-creation flow for one request as a series of stored statuses. It builds the first
 * entry, optionally loads the consent form configuration, and checks the site name on the client
 * and then on the server. It then provisions the site, watches the provisioning result and turns
 * every failure into an error status, recording analytics throughout. The `subscription` field
 * holds the one in-flight operation, either an Rx subscription or a wrapper that cancels a
 * coroutine job. createSite and validateSiteName cancel it before starting new work, and
 * entryExists does not resume anything while it is set.
 */
package com.atlassian.mobilekit.module.authentication.repository.createsite

import com.atlassian.mobilekit.idcore.repository.AbstractLiveDataRepository
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.Dependency
import com.atlassian.mobilekit.module.authentication.ErrorCategory
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.consent.ConsentConfiguration
import com.atlassian.mobilekit.module.authentication.consent.GetConsentFormConfiguration
import com.atlassian.mobilekit.module.authentication.consent.impl.ValidationError
import com.atlassian.mobilekit.module.authentication.createsite.BuildProvisioningConsent
import com.atlassian.mobilekit.module.authentication.createsite.CreateSiteConfiguration
import com.atlassian.mobilekit.module.authentication.createsite.CreateSiteExperiment
import com.atlassian.mobilekit.module.authentication.createsite.GetProvisioningSites
import com.atlassian.mobilekit.module.authentication.createsite.ProvisionSite
import com.atlassian.mobilekit.module.authentication.createsite.ProvisioningStatus
import com.atlassian.mobilekit.module.authentication.createsite.SiteNameValidationError
import com.atlassian.mobilekit.module.authentication.createsite.SitePendingCreation
import com.atlassian.mobilekit.module.authentication.createsite.WatchSiteProvisioning
import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.NoSiteWarningAnalytics
import com.atlassian.mobilekit.module.authentication.di.Main
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.IO_ERROR
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.NO_CONNECTIVITY
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.SITE_TRACKING_FAILED
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.TIMEOUT
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.UNKNOWN_ERROR
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.fragment.CreateSiteParentView
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId
import com.atlassian.mobilekit.module.authentication.repository.createsite.CreateSiteErrorType.TERMINATE_REASON_SITE_CREATION_PROCESS_CANCELED
import com.atlassian.mobilekit.module.authentication.repository.createsite.CreateSiteErrorType.TERMINATE_REASON_SITE_CREATION_PROCESS_CANCELED_WITH_TRACKING_CANCELED
import com.atlassian.mobilekit.module.authentication.repository.createsite.CreateSiteErrorType.TERMINATE_REASON_SITE_CREATION_PROCESS_FAILED_WITH_SITE_CREATION_FAILED
import com.atlassian.mobilekit.module.authentication.repository.createsite.CreateSiteErrorType.TERMINATE_REASON_SITE_CREATION_PROCESS_FAILED_WITH_SITE_TRACKING_FAILED
import com.atlassian.mobilekit.module.authentication.rest.bean.CNASResponse.SiteAvailability
import com.atlassian.mobilekit.module.authentication.utils.throwIfCancelled

import java.util.concurrent.CancellationException

import kotlin.text.Regex

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import rx.Subscription
import rx.subscriptions.Subscriptions

/**
 * Keeps one CreateSiteFlowData per request id and moves its status between states such as
 * ShowCreateSiteScreen, ValidateSiteName, CreateSite, TrackSiteCreation, ShowCreateSiteError and
 * CompleteFlow. The class and its event handlers are open, so they can be overridden.
 */
internal open class CreateSiteRepository(
    private var authAnalytics: AuthAnalytics,
    private val networkAndStorageHandler: CreateSiteNetworkAndStorageHandler,
    private val authConfig: AuthConfig,
    private val getConsentFormConfiguration: GetConsentFormConfiguration,
    private val createSiteExperiment: CreateSiteExperiment,
    private val externalScope: CoroutineScope,
    private val networkManager: NetworkManager,
    @Main private val mainDispatcher: CoroutineDispatcher,
    private val watchProvisioningStatus: WatchSiteProvisioning,
    private val getProvisioningSites: GetProvisioningSites,
    private val provisionSite: ProvisionSite,
    private val buildProvisioningConsent: BuildProvisioningConsent,
    private val noSiteWarningAnalytics: NoSiteWarningAnalytics,
    private val authInternal: AuthInternalApi
) : AbstractLiveDataRepository<CreateSiteRequest, CreateSiteFlowData>(KEY_REPO_CREATE_SITE_FLOW) {

    /**
     * Holds the single running operation. Unsubscribing either stops the Rx site-name check or
     * cancels the coroutine job that Subscriptions.create wraps. A non-null value makes
     * entryExists skip resuming work.
     */
    private var subscription: Subscription? = null

    /**
     * Read from authConfig on first use and then reused in every ShowCreateSiteScreen and
     * ShowCreateSiteError status.
     */
    private val productName by lazy { authConfig.productName }

    /**
     * With BXP signup enabled, the entry starts as ShowLoadingConsent and the screen status is
     * built later, once the consent configuration has loaded. Otherwise the screen is built at
     * once with no consent configuration, so requiresMarketingConsent and isOptInChecked both come
     * out false.
     */
    override fun buildNewEntry(request: CreateSiteRequest): CreateSiteFlowData {
        val createSiteConfig = createSiteExperiment.configuration
        val status = if (createSiteConfig.isBxpSignupEnabled) {
            ShowLoadingConsent
        } else {
            buildShowCreateSiteScreenStatus(request, createSiteConfig, consentConfiguration = null)
        }

        return CreateSiteFlowData(
            request = request,
            status = status,
            createSiteConfiguration = createSiteConfig
        )
    }

    /**
     * Resumes the work that the stored status implies when an entry already exists for this
     * request. A successful CompleteFlow and every status not listed are left untouched.
     */
    override fun entryExists(request: CreateSiteRequest) {
        with(request.requestId) { stateData ->
            if (subscription != null) return@with

            when (stateData.status) {
                is CreateSite -> createSite(request.requestId, stateData.siteName)
                is ValidateSiteName -> validateSiteName(request.requestId, stateData.siteName)
                is TrackSiteCreation -> trackSiteCreation(request.requestId, stateData.status.site)
                is CompleteFlow -> if (!stateData.status.isSuccess) {
                    // A failed CompleteFlow is rebuilt as a fresh create-site screen that keeps
                    // the consent and experiment configuration. The other fields, such as
                    // siteName, take whatever defaults CreateSiteFlowData declares.
                    update(request.requestId) {
                        CreateSiteFlowData(
                            request = request,
                            status = buildShowCreateSiteScreenStatus(
                                request, stateData.createSiteConfiguration, stateData.consentConfiguration
                            ),
                            consentConfiguration = stateData.consentConfiguration,
                            createSiteConfiguration = stateData.createSiteConfiguration
                        )
                    }
                }
                is ShowLoadingConsent -> loadConsentAndConfiguration(request)
                else -> return@with
            }
        }
    }

    /**
     * Fetches the consent form for the environment of the selected domain. NotFound is treated as
     * "no marketing consent" by passing null into the screen builder. The result is written with
     * updateAsync from the externalScope coroutine.
     */
    private fun loadConsentAndConfiguration(request: CreateSiteRequest) {
        val job =
            externalScope.launch {
                runCatching {
                    val env = request.selectedDomain.authEnvironment
                    val consentConfiguration =
                        when (val result =
                            getConsentFormConfiguration(request.requestId, env)) {
                            is GetConsentFormConfiguration.Result.Success -> result.value
                            is GetConsentFormConfiguration.Result.NotFound -> null
                        }

                    updateAsync(request.requestId) {
                        it.copy(
                            status = buildShowCreateSiteScreenStatus(
                                request,
                                it.createSiteConfiguration,
                                consentConfiguration
                            ),
                            consentConfiguration = consentConfiguration
                        )
                    }
                }.onFailure { error ->
                    if (error is CancellationException) throw error
                    // handleError stores a new status, so it runs on the main dispatcher.
                    // Cancellation was rethrown just above, so cancelling the job through the
                    // subscription never shows an error.
                    withContext(mainDispatcher) {
                        handleError(
                            requestId = request.requestId,
                            errorType = null,
                            error = with(networkManager) { ValidationError(error, Dependency.ConsentHub) },
                            message = "CreateSiteRepository load consent and configuration failed",
                            retryStatus = ShowLoadingConsent
                        )
                    }
                }
            }
        // Unsubscribing cancels the running job
        subscription = Subscriptions.create { job.cancel() }
    }

    /**
     * Called once a new entry has been stored. It starts the analytics task and then looks for a
     * site that is already being provisioned for this account. If one is found, the flow skips
     * straight to tracking it. Because that sets TrackSiteCreation first, the consent load at the
     * end only runs for entries that are still in ShowLoadingConsent.
     */
    override fun newEntrySaved(request: CreateSiteRequest) {
        externalScope.launch {
            trackCreateSiteStarted()

            // Only the first pending site is used when several come back.
            val pendingWorkspaceSite = findWorkspacesPendingCreation(request.requestId)
            if (pendingWorkspaceSite != null) {
                authAnalytics.trackEvent(GASAuthEvents.createSiteStartedForPendingAccount)

                withContext(mainDispatcher) {
                    update(request.requestId) {
                        it.copy(status = TrackSiteCreation(pendingWorkspaceSite))
                    }
                }
                // trackSiteCreation launches its own job on the main dispatcher and stores it in
                // subscription; this coroutine does not wait for it.
                trackSiteCreation(request.requestId, pendingWorkspaceSite)
            }
            with(request.requestId) { stateData ->
                if (stateData.status is ShowLoadingConsent) loadConsentAndConfiguration(request)
            }
        }
    }

    /**
     * Only an error status can be retried, and only the CreateSite and ValidateSiteName steps are
     * re-run, using the site name stored in the flow data. A null retryStatus or any other
     * retryStatus does nothing.
     */
    override fun retry(data: CreateSiteFlowData) {
        val status = data.status
        if (status !is ShowCreateSiteError) return

        when (status.retryStatus) {
            is CreateSite -> createSite(data.request.requestId, data.siteName)
            is ValidateSiteName -> validateSiteName(data.request.requestId, data.siteName)
            else -> return
        }
    }

    /**
     * The name and the ValidateSiteName status are stored before any check. A client-side failure
     * cancels any running work and shows the error without a network call; for example, "ab"
     * yields NAME_NOT_LONG_ENOUGH. Otherwise the previous operation is cancelled and the server
     * check becomes the new subscription.
     */
    open fun validateSiteName(requestId: String, siteName: String) {
        with(requestId) { stateData ->
            update(requestId) { it.copy(status = ValidateSiteName, siteName = siteName) }

            val siteNameError = performClientSideValidationOnCloudName(siteName)
            if (siteNameError != null) {
                resetSubscription()
                updateStatus(requestId, ShowSiteNameValidationError(siteNameError))
                return@with
            }

            val selectedDomain = stateData.request.selectedDomain
            resetSubscription()
            authAnalytics.trackPlatformEvent(GASAuthEvents.siteNameCheckStarted)
            // AVAILABLE leads to ShowSiteNameAvailable. TAKEN, INVALID and ERROR are mapped to a
            // name validation error, not to the generic error screen.
            subscription =
                networkAndStorageHandler.validateSiteName(siteName, selectedDomain)
                    .subscribe(
                        { siteAvailability ->
                            if (siteAvailability == SiteAvailability.AVAILABLE) {
                                onSiteNameAvailable(requestId, siteName)
                            } else {
                                onSiteNameUnavailable(requestId, siteAvailability)
                            }
                        },
                        {
                            // The idle status is stored first, and handleError then replaces it
                            // with ShowCreateSiteError, whose retryStatus lets retry() run the
                            // validation again.
                            updateStatus(requestId, ShowSiteNameValidationIdle)

                            // A failure that is already a ValidationError keeps its type. Any
                            // other throwable becomes UNKNOWN_ERROR, which handleError also logs
                            // with wtf.
                            val validationException = it as? ValidationError
                            handleError(
                                requestId = requestId,
                                errorType = null,
                                error = ValidationError(
                                    errorType = validationException?.errorType ?: UNKNOWN_ERROR,
                                    error = it,
                                    nullableHtml = null,
                                    errorCategory = ErrorCategory.Internal
                                ),
                                message = "CreateSiteRepository validate site name failed",
                                retryStatus = ValidateSiteName
                            )
                        })
        }
    }

    /**
     * Only errors that carry a createSiteErrorType end the flow. These come from site creation and
     * from tracking. Errors from consent loading and name validation pass null, so acknowledging
     * them leaves the error status in place.
     */
    open fun onErrorAcknowledged(requestId: String) {
        with(requestId) { stateData ->
            val status = stateData.status
            if (status is ShowCreateSiteError) {
                status.createSiteErrorType?.let { terminateFlow(requestId, it) }
            }
        }
    }

    /**
     * The click is always recorded, and the requestId is treated as the local account id for the
     * warning analytics. The site is only created when the name has already been confirmed as
     * available, so a click in any other status just logs.
     */
    open fun onCreateSiteClicked(requestId: String) {
        with(requestId) { stateData ->
            authAnalytics.trackEvent(GASAuthEvents.createSiteButtonClicked)
            getRemoteIdForLocalId(LocalAccountId(requestId))?.let {
                noSiteWarningAnalytics.siteCreatedForAccount(it)
            }

            if (stateData.status is ShowSiteNameAvailable) createSite(requestId, stateData.siteName)
        }
    }

    /**
     * Cancelling while a site is being tracked is reported with a separate reason from cancelling
     * before creation. Both record a task abort and then end the flow.
     */
    open fun onCreateSiteCanceled(requestId: String) {
        with(requestId) { stateData ->
            val type = if (stateData.status is TrackSiteCreation) {
                TERMINATE_REASON_SITE_CREATION_PROCESS_CANCELED_WITH_TRACKING_CANCELED
            } else {
                TERMINATE_REASON_SITE_CREATION_PROCESS_CANCELED
            }
            authAnalytics.taskAbort(GASAuthEvents.AuthTaskId.CREATE_SITE_FLOW, type.name)
            terminateFlow(requestId, type)
        }
    }

    /**
     * Cancels the running creation or tracking job but keeps the status. onScreenInForeground can
     * then see CreateSite or TrackSiteCreation and restart the same step.
     */
    open fun onScreenInBackground(requestId: String) {
        with(requestId) { stateData ->
            val status = stateData.status
            if (status is TrackSiteCreation || status == CreateSite) {
                resetSubscription()
            }
        }
    }

    /**
     * CreateSite re-issues the provisioning call with the stored site name, while
     * TrackSiteCreation only resumes watching the already created provisioning id.
     */
    open fun onScreenInForeground(requestId: String) {
        with(requestId) { stateData ->
            val status = stateData.status
            if (status == CreateSite) {
                createSite(requestId, stateData.siteName)
            } else if (status is TrackSiteCreation) {
                trackSiteCreation(requestId, status.site)
            }
        }
    }

    /**
     * The checks run in order, with length first: "ab" gives NAME_NOT_LONG_ENOUGH and a
     * 51-character name gives NAME_TOO_LONG. "my-site" and "MySite" pass, because the regex
     * ignores case. "-site" and "site_1" give NAME_INVALID_CHARS, and so does "xn--abc", which
     * matches the regex but starts with the ACE prefix.
     */
    fun performClientSideValidationOnCloudName(siteName: String): SiteNameValidationError? {
        return when {
            siteName.length < MINIMUM_REQUIRED_SITE_NAME_LENGTH -> SiteNameValidationError.NAME_NOT_LONG_ENOUGH
            siteName.length > MAXIMUM_ALLOWED_SITE_NAME_LENGTH -> SiteNameValidationError.NAME_TOO_LONG
            CLOUD_NAME_REGEX.matches(siteName) && !siteName.startsWith(PUNY_CODE_ACE_PREFIX) -> null
            else -> SiteNameValidationError.NAME_INVALID_CHARS
        }
    }

    /**
     * `state` is the data read before CreateSite is stored; only its request and consent fields
     * are used. Consent is built only when a consent configuration was loaded, and it uses the
     * user's opt-in choice; otherwise provisioning gets null. A failure keeps the type of a
     * ValidationError, or becomes UNKNOWN_ERROR, and can be retried as CreateSite.
     */
    private fun createSite(requestId: String, siteName: String) = with(requestId) { state ->
        updateStatus(requestId, CreateSite)

        resetSubscription()
        val job = externalScope.launch(mainDispatcher) {
            runCatching {
                val consent =
                    state.consentConfiguration?.let {
                        buildProvisioningConsent(
                            it, state.usersChoiceOnMarketingCommunicationOptIn
                        )
                    }
                provisionSite.invoke(
                    siteName, consent, requestId, state.request.selectedDomain.authEnvironment
                )
            }.throwIfCancelled().onSuccess {
                // On success the returned pending site is handed to tracking, which replaces
                // subscription with its own job wrapper.
                trackSiteCreation(requestId, it)
            }.onFailure {
                handleError(
                    requestId,
                    TERMINATE_REASON_SITE_CREATION_PROCESS_FAILED_WITH_SITE_CREATION_FAILED,
                    ValidationError(
                        errorType = (it as? ValidationError)?.errorType ?: UNKNOWN_ERROR,
                        error = it,
                        nullableHtml = null,
                        errorCategory = ErrorCategory.Internal
                    ),
                    "Could not complete the SiteCreation COFS call successfully",
                    retryStatus = CreateSite
                )
            }
        }
        subscription = Subscriptions.create { job.cancel() }
    }

    /**
     * Only meant for unavailable results; AVAILABLE throws IllegalArgumentException.
     * onSiteNameUnavailable is only reached for values other than AVAILABLE.
     */
    fun mapSiteNameValidationError(siteAvailability: SiteAvailability): SiteNameValidationError {
        return when (siteAvailability) {
            SiteAvailability.TAKEN -> SiteNameValidationError.NAME_TAKEN
            SiteAvailability.INVALID -> SiteNameValidationError.NAME_INVALID
            SiteAvailability.ERROR -> SiteNameValidationError.NAME_ERROR
            SiteAvailability.AVAILABLE -> throw IllegalArgumentException("available is not an error state")
        }
    }

    /**
     * Opens the CREATE_SITE_FLOW analytics task. It is later closed by taskSuccess in
     * onSiteCreated, taskFail in handleError or taskAbort in onCreateSiteCanceled.
     */
    private fun trackCreateSiteStarted() {
        authAnalytics.trackEvent(GASAuthEvents.createSiteStarted)
        authAnalytics.taskStart(GASAuthEvents.AuthTaskId.CREATE_SITE_FLOW)
    }

    /**
     * Stores TrackSiteCreation inside the launched job and waits for a single provisioning result.
     * I/O, timeout and connectivity failures are attributed to the Network dependency; any other
     * failure is counted as Internal. Both failure paths end the flow with the tracking-failed
     * reason.
     */
    private fun trackSiteCreation(requestId: String, sitePendingCreation: SitePendingCreation) {
        authAnalytics.trackEvent(GASAuthEvents.createSiteProgressStarted)

        val job = externalScope.launch(mainDispatcher) {
            updateStatus(requestId, TrackSiteCreation(sitePendingCreation))

            runCatching {
                watchProvisioningStatus.invoke(sitePendingCreation.provisioningId)
            }.throwIfCancelled().onFailure {
                when ((it as? ValidationError)?.errorType) {
                    IO_ERROR, TIMEOUT, NO_CONNECTIVITY -> onSiteCreationTrackingFailed(
                        requestId = requestId,
                        site = sitePendingCreation,
                        error = it,
                        dependency = Dependency.Network
                    )
                    else -> onSiteCreationTrackingError(requestId, sitePendingCreation, it)
                }
            }.onSuccess { site ->
                when (val status = site.status) {
                    is ProvisioningStatus.Created -> onSiteCreated(
                        requestId = requestId, cloudId = status.cloudId
                    )
                    ProvisioningStatus.Failed -> onSiteCreationFailed(requestId, sitePendingCreation)
                    // A result that is still Creating changes nothing: the status stays
                    // TrackSiteCreation and this job ends. onScreenInForeground is the shown path
                    // that starts watching again.
                    ProvisioningStatus.Creating -> {}
                }
            }
        }
        subscription = Subscriptions.create { job.cancel() }
    }

    /**
     * Closes the analytics task as a success and marks the flow complete. entryExists leaves a
     * successful CompleteFlow unchanged.
     */
    private fun onSiteCreated(requestId: String, cloudId: CloudId) {
        authAnalytics.trackEvent(GASAuthEvents.createSiteCompleted(cloudId))
        authAnalytics.taskSuccess(GASAuthEvents.AuthTaskId.CREATE_SITE_FLOW)

        updateStatus(
            requestId = requestId, status = CompleteFlow(isSuccess = true)
        )
    }

    /**
     * Drops the pending site from the partial account before reporting. No retryStatus is passed,
     * so the error can only be acknowledged, which terminates the flow.
     */
    private fun onSiteCreationTrackingFailed(
        requestId: String, site: SitePendingCreation, error: Throwable, dependency: Dependency
    ) {
        networkAndStorageHandler.removePendingWorkspacesFromPartialAccount(
            requestId = requestId, pendingCreation = site
        )

        handleError(
            requestId = requestId,
            errorType = TERMINATE_REASON_SITE_CREATION_PROCESS_FAILED_WITH_SITE_TRACKING_FAILED,
            error = ValidationError(
                errorType = SITE_TRACKING_FAILED,
                error = error,
                nullableHtml = null,
                errorCategory = ErrorCategory.Dependency(dependency)
            ),
            message = "Site Creation Tracking Failed"
        )
    }

    /**
     * Same cleanup and termination reason as the failed case, but for a non-network error, so the
     * category is Internal and the log message differs.
     */
    private fun onSiteCreationTrackingError(
        requestId: String, site: SitePendingCreation, error: Throwable
    ) {
        networkAndStorageHandler.removePendingWorkspacesFromPartialAccount(
            requestId = requestId, pendingCreation = site
        )

        handleError(
            requestId = requestId,
            errorType = TERMINATE_REASON_SITE_CREATION_PROCESS_FAILED_WITH_SITE_TRACKING_FAILED,
            error = ValidationError(
                errorType = SITE_TRACKING_FAILED,
                error = error,
                nullableHtml = null,
                errorCategory = ErrorCategory.Internal
            ),
            message = "Unexpected error in site created status stream"
        )
    }

    /**
     * The server reported that provisioning failed. There is no throwable, so the error's cause is
     * null and its category names the SiteCreationProgressRest dependency; the fatal-error event
     * carries the site's tracking attributes.
     */
    private fun onSiteCreationFailed(requestId: String, site: SitePendingCreation) {
        networkAndStorageHandler.removePendingWorkspacesFromPartialAccount(
            requestId = requestId, pendingCreation = site
        )
        authAnalytics.trackEvent(GASAuthEvents.createSiteFatalError, site.getTrackingAttributes())
        val error = ValidationError(
            errorType = ValidationError.Type.SITE_CREATION_FAILED,
            error = null,
            nullableHtml = null,
            errorCategory = ErrorCategory.Dependency(Dependency.SiteCreationProgressRest)
        )

        handleError(
            requestId = requestId,
            errorType = TERMINATE_REASON_SITE_CREATION_PROCESS_FAILED_WITH_SITE_CREATION_FAILED,
            error = error,
            message = "Site Creation Failed"
        )
    }

    /**
     * The steps run in order: record the task failure, log, then store ShowCreateSiteError.
     * UNKNOWN_ERROR is logged again with wtf and its throwable. For example, a plain exception
     * from provisioning becomes UNKNOWN_ERROR and the status ShowCreateSiteError(retryStatus =
     * CreateSite, createSiteErrorType = …FAILED_WITH_SITE_CREATION_FAILED).
     */
    private fun handleError(
        requestId: String,
        errorType: CreateSiteErrorType?,
        error: ValidationError,
        message: String,
        retryStatus: CreateSiteFlowStatus? = null
    ) {
        authAnalytics.taskFail(taskId = GASAuthEvents.AuthTaskId.CREATE_SITE_FLOW, error = error)

        // apply returns the receiver, so the value passed on is always error.errorType; the block
        // only adds logging.
        val errorTypeToPass =
            error.errorType.apply {
                if (this == UNKNOWN_ERROR) {
                    Sawyer.safe.wtf(TAG, error, "[%s] %s ", this@apply, message)
                }
            }
        // errorType here is the flow termination reason and is null for validation and consent
        // failures.
        Sawyer.safe.e(TAG, "[%s] %s ", errorType, message)

        updateStatus(
            requestId = requestId,
            status = ShowCreateSiteError(
                productName = productName,
                errorMessageType = errorTypeToPass,
                createSiteErrorType = errorType,
                retryStatus = retryStatus
            )
        )
    }

    /**
     * Copies the stored data, so every field other than status is kept.
     */
    private fun updateStatus(requestId: String, status: CreateSiteFlowStatus) =
        update(requestId) { it.copy(status = status) }

    private fun onSiteNameAvailable(requestId: String, siteName: String) {
        authAnalytics.trackPlatformEvent(GASAuthEvents.siteNameAvailable)
        // The status carries the accepted name, and onCreateSiteClicked requires this status
        // before it creates a site.
        updateStatus(requestId = requestId, status = ShowSiteNameAvailable(siteName))
    }

    private fun onSiteNameUnavailable(requestId: String, siteAvailability: SiteAvailability) {
        // The attribute is the enum name in lower case; for example, TAKEN is sent as "taken".
        val attrs = mutableMapOf(
            "error_str" to siteAvailability.name.lowercase()
        )

        authAnalytics.trackPlatformEvent(GASAuthEvents.siteNameAvailabilityError, attrs)
        val errorType = mapSiteNameValidationError(siteAvailability)
        updateStatus(requestId = requestId, status = ShowSiteNameValidationError(errorType))
    }

    /**
     * Stops any running operation before storing the failed CompleteFlow, so an in-flight
     * validation or provisioning job does not keep running after the flow ends.
     */
    private fun terminateFlow(requestId: String, errorType: CreateSiteErrorType) {
        authAnalytics.trackEvent(GASAuthEvents.createSiteCanceled)
        val flowStatus = CompleteFlow(errorType = errorType, isSuccess = false)
        resetSubscription()
        updateStatus(requestId, flowStatus)
    }

    /**
     * Can be called when nothing is running, because a null subscription is simply left null.
     */
    fun resetSubscription() {
        subscription?.unsubscribe()
        subscription = null
    }

    /**
     * Returns null when no site is pending for this account.
     */
    private suspend fun findWorkspacesPendingCreation(requestId: String): SitePendingCreation? {
        return getProvisioningSites(requestId).firstOrNull()
    }

    /**
     * Each call with showWarning records warningShown. It is called from buildNewEntry,
     * entryExists and the consent load, so the event can fire more than once per flow. With
     * requireConsent set and a loaded configuration whose locale requires opt-in, both
     * requiresMarketingConsent and isOptInChecked are true; with no configuration, both are false.
     */
    private fun buildShowCreateSiteScreenStatus(
        request: CreateSiteRequest,
        createSiteConfiguration: CreateSiteConfiguration,
        consentConfiguration: ConsentConfiguration?
    ): ShowCreateSiteScreen {
        if (request.showWarning) {
            noSiteWarningAnalytics.warningShown()
        }
        return ShowCreateSiteScreen(
            productName = productName,
            domain = request.selectedDomain.provisioningDomain,
            provisioningSoftwareName = authConfig.provisioningSoftwareName,
            requiresMarketingConsent = createSiteConfiguration.requireConsent &&
                    consentConfiguration != null,
            isOptInChecked = createSiteConfiguration.requireConsent &&
                    consentConfiguration?.localeRequiresMarketingCommunicationOptIn == true,
            // this is a default value, it is updated in onMarketingConsentChanged
            usersChoiceOnMarketingCommunicationOptIn = consentConfiguration?.usersChoiceOnMarketingCommunicationOptIn == true,
            requiresNoSiteWarning = request.showWarning
        )
    }

    /**
     * The choice is stored both on the flow data, which createSite reads when building consent,
     * and on the screen status. The status is left unchanged when it is not a
     * ShowCreateSiteScreen.
     */
    fun onMarketingConsentChanged(requestId: String, checked: Boolean) {
        authAnalytics.trackEvent(
            GASAuthEvents.createSiteMarketingConsentToggled, mapOf(ATTR_IS_CHECKED to checked)
        )

        update(requestId) { state ->
            val status = state.status as? ShowCreateSiteScreen
            val newStatus =
                status?.copy(usersChoiceOnMarketingCommunicationOptIn = checked) ?: state.status
            state.copy(status = newStatus, usersChoiceOnMarketingCommunicationOptIn = checked)
        }
    }

    /**
     * Only records analytics; no state is changed.
     */
    fun onMarketingConsentViewed(checked: Boolean) {
        authAnalytics.trackEvent(
            GASAuthEvents.createSiteMarketingConsentViewed, mapOf(ATTR_IS_CHECKED to checked)
        )
    }

    fun onEulaViewed() {
        authAnalytics.trackEvent(GASAuthEvents.createSiteEulaViewed)
    }

    /**
     * CANCELLED ends the flow with the plain cancel reason. CREATE_SITE only sets HideWarning. Any
     * other action is ignored.
     */
    fun onWarningDismissed(requestId: String, action: CreateSiteParentView.WarningDismissAction) {
        when (action) {
            CreateSiteParentView.WarningDismissAction.CANCELLED -> {
                noSiteWarningAnalytics.createSiteCancelled()
                terminateFlow(
                    requestId = requestId, errorType = TERMINATE_REASON_SITE_CREATION_PROCESS_CANCELED
                )
            }
            CreateSiteParentView.WarningDismissAction.CREATE_SITE -> {
                noSiteWarningAnalytics.createSiteClicked()
                updateStatus(requestId = requestId, status = HideWarning)
            }
            else -> {
                // Do nothing
            }
        }
    }

    /**
     * Lookup failures are logged and give null. A missing account also gives null, but without a
     * log.
     */
    private fun getRemoteIdForLocalId(localAccountId: LocalAccountId): String? =
        runCatching { authInternal.getAccount(localAccountId.value)?.remoteId }.onFailure {
            Sawyer.safe.wtf(TAG, null as Throwable?, "Could not find account for local ID: $localAccountId")
        }.getOrNull()

    companion object {

        // Requires a letter or digit at both ends, with hyphens allowed only inside, so it needs
        // at least two characters. For example, "a-b" matches while "a-" and "a" do not; case is
        // ignored.
        val CLOUD_NAME_REGEX by lazy { Regex("^[a-z0-9][a-z0-9-]*[a-z0-9]$", RegexOption.IGNORE_CASE) }

        const val TAG = "CreateSiteRepository"
        const val KEY_REPO_CREATE_SITE_FLOW = "KEY_REPO_CREATE_SITE_FLOW"

        const val PUNY_CODE_ACE_PREFIX = "xn--"
        // Both length limits are inclusive: names of 3 to 50 characters pass the length checks.
        const val MINIMUM_REQUIRED_SITE_NAME_LENGTH = 3
        const val MAXIMUM_ALLOWED_SITE_NAME_LENGTH = 50

        // Key of the boolean attribute sent with the marketing consent events.
        private const val ATTR_IS_CHECKED = "isChecked"
    }
}
