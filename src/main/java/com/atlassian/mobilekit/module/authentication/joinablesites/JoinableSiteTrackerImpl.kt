/*
 * Tracks sites that accounts are in the middle of joining, polling the accessible-products
 * endpoint until each site shows up, fails, or runs out of retries. At startup it takes the first
 * AuthInternalApi, picks out workspaces in the JOINING_SITE state and builds one Rx Single per
 * site; each Single maps the response to a SiteJoiningStatus, writes the outcome to the store, may
 * show a local notification, and publishes every status into a shared per-site map. Callers watch
 * that map through getSiteJoiningStatus, and their live subscriptions decide whether a
 * notification is needed. A recurrent background job is kept scheduled while tracking is pending
 * and cancelled once the count of tracked sites drops to zero.
 */
package com.atlassian.mobilekit.module.authentication.joinablesites

import com.atlassian.mobilekit.module.authentication.sitetracking.UnknownTrackingException


import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import com.atlassian.mobilekit.base.contract.AtlassianNotification
import com.atlassian.mobilekit.base.contract.AtlassianNotificationService
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.authnotification.AuthNotificationType
import com.atlassian.mobilekit.module.authentication.authnotification.getNotificationTag
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.di.Io
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProductV2
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import com.atlassian.mobilekit.module.authentication.settings.AuthInternalSettings
import com.atlassian.mobilekit.scheduler.ExistingJobPolicy
import com.atlassian.mobilekit.scheduler.JobConstraints
import com.atlassian.mobilekit.scheduler.MobileKitScheduler
import com.atlassian.mobilekit.scheduler.NetworkType
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import rx.Completable
import rx.Observable
import rx.Scheduler
import rx.Single
import rx.subjects.AsyncSubject
import rx.subjects.BehaviorSubject

/**
 * Implements JoinableSiteTracker; tracking starts from the init block as soon as an instance is
 * built, so the constructor arguments must be ready by then.
 */
class JoinableSiteTrackerImpl(
    private val authInternalObservale: Observable<AuthInternalApi>,
    private val loginUseCase: LoginUseCase,
    @Io private val ioScheduler: Scheduler,
    private val authInternalSettings: AuthInternalSettings,
    private val jobScheduler: MobileKitScheduler,
    private val atlassianNotificationService: AtlassianNotificationService,
    private val context: Context,
    private val authConfig: AuthConfig,
) : JoinableSiteTracker {

    /**
     * Assigned inside observeSiteJoining before any site Single is built, so getAvailableSites and
     * the store update helpers only run after it is set.
     */
    private lateinit var authInternal: AuthInternalApi

    // Having an initial value helps simply the operators
    // that require a non-empty upstream to do the operations
    private val siteJoiningStatusProducer =
        BehaviorSubject.create(emptyMap<String, SiteJoiningStatus>())

    /**
     * Subscribers read the status map through this serialized view, while all writes go to the
     * producer under siteStatusStateLock.
     */
    private val siteJoiningStatusConsumer =
        siteJoiningStatusProducer.serialize()

    // The status of this indicates whether any site joining process has been finished
    // It is kept apart from the main map which is storing the status per site
    internal val siteJoiningCompletionStatus = AsyncSubject.create<Unit>()

    /**
     * Holds one entry per live subscriber from getSiteJoiningStatus; a site with at least one
     * entry gets no system notification when it is joined.
     */
    private val activeSubscriptions = mutableListOf<SiteJoiningSubscription>()
    /**
     * Guards activeSubscriptions only; the chosen task in doPerSiteSubscriptionAvailability runs
     * after this lock is released.
     */
    private val activeSubscriptionAccessLock = Any()
    /**
     * Guards requestSet and each read-modify-write of the status map, so concurrent sites cannot
     * overwrite one another's updates.
     */
    private val siteStatusStateLock = Any()
    /**
     * This is increased by the batch size before a batch's Singles are subscribed and decremented
     * when each one succeeds. The
     * final error mapping turns failures into a success, so every tracked site eventually
     * decrements it.
     */
    internal val numberOfSiteBeingTracked = AtomicInteger()

    // This request set is used to track the joining status checking requests
    // sent to the backend. This is user to prevent sending multiple duplicate requests
    // for any site which joining status is being tracked.
    private val requestSet = mutableSetOf<String>()

    /**
     * The persisted flag survives process restarts, so a job scheduled by an earlier run is
     * re-registered with KEEP rather than restarted.
     */
    init {
        // Scheduling has to run before tracking starts because observeSiteJoining only schedules a
        // job when this flag is false.
        if (isJobScheduled()) {
            // If job is already scheduled, keep the existing job
            scheduleJoinableSiteJob(ExistingJobPolicy.KEEP)
        }
        // Starts the tracking stream once; nothing else in the class triggers a new pass over the
        // accounts.
        observeSiteJoining()
    }

    /**
     * Returns only the (account, workspace) pairs that are in JOINING_SITE and not already in
     * requestSet, and marks each returned pair as requested in the same locked step, so a pair is
     * handed out once until removeStatusIfRequired clears it.
     */
    private fun getSitesJoining(
        accounts: Collection<AuthAccount>,
    ): List<Pair<AuthAccount, AuthWorkspace>> {
        // Built outside the lock but only filled inside it; the list is local, so the caller gets
        // a batch no other thread can change.
        val sitesToBeTracked =
            mutableListOf<Pair<AuthAccount, AuthWorkspace>>()
        // The check and the add must happen under one lock so two account emissions processed at
        // once cannot both claim the same site.
        synchronized(siteStatusStateLock) {
            accounts.forEach { account ->
                val remoteId = account.remoteId
                account.getJoiningSites().forEach { workspace ->
                    // The key for the site exists in the 'requestSet' if a request
                    // was already sent for that site and its status has not been cleared
                    val key = remoteId + workspace.cloudId.toString()
                    // For example remoteId "u1" and cloudId "c9" give the key "u1c9", the same key
                    // publishNewStatus and removeStatusIfRequired use for the status map.
                    if (workspace.status == AuthWorkspace.SiteStatus.JOINING_SITE &&
                        !requestSet.contains(key)
                    ) {
                        // Recorded before any request is made, so a later accounts emission that
                        // still shows the site as JOINING_SITE is skipped while this one is in
                        // flight.
                        requestSet.add(key)
                        sitesToBeTracked.add(account to workspace)
                    }
                }
            }
        }

        // May be empty; the caller filters out empty batches so they do not schedule the job or
        // change the counter.
        return sitesToBeTracked
    }

    /**
     * The subscription is never stored or disposed, so the pipeline lives as long as the process
     * and errors only end it through the error handler below.
     */
    @SuppressLint("RxLeakedSubscription")
    private fun observeSiteJoining() {
        // Take the value from auth internal only once
        authInternalObservale
            .take(1)
            .flatMap { authInternal ->
                this.authInternal = authInternal
                // Each emission of the account collection is processed as a new batch; duplicates
                // across emissions are removed by requestSet in getSitesJoining.
                authInternal.getAccounts()
            }
            .map { accounts ->
                getSitesJoining(accounts)
            }
            .filter { siteList ->
                siteList.isNotEmpty()
            }
            .flatMap { siteList ->
                if (!isJobScheduled()) {
                    // Job is scheduled here only if it hasn't been scheduled until now
                    scheduleJoinableSiteJob(existingJobPolicy = ExistingJobPolicy.REPLACE)
                }
                // Added for the whole batch before its Singles are emitted, so the counter cannot
                // reach zero partway through a batch; with 3 sites and 1 still pending it goes 1
                // to 4.
                numberOfSiteBeingTracked.addAndGet(siteList.size)
                // Emits the batch pairs one by one; flatMapSingle below subscribes to each on the
                // io scheduler, so sites in a batch are tracked concurrently.
                Observable.from(siteList)
            }
            .flatMapSingle { joiningSite ->
                trackSiteJoining(joiningSite)
                    .doOnSubscribe {
                        // Read only for logging; other sites may change the value between this
                        // read and the log line.
                        val currentCount = numberOfSiteBeingTracked.get()
                        Sawyer.safe.d(TAG, "Sites to be tracked batch size[$currentCount] ")
                    }
                    .doOnSuccess {
                        // Once every tracked site has a final status, the tracking is complete
                        if (numberOfSiteBeingTracked.decrementAndGet() == 0) {
                            // AsyncSubject only delivers this value once onCompleted follows,
                            // which is why both calls are made together.
                            siteJoiningCompletionStatus.onNext(Unit)
                            siteJoiningCompletionStatus.onCompleted()
                            // Tracking is finished, so the background job and its persisted flag
                            // are cleared; a later batch would schedule it again through the
                            // isJobScheduled check.
                            cancelJoinableSiteJob()
                        }
                    }
                    .subscribeOn(ioScheduler)
            }
            .subscribeOn(ioScheduler)
            .observeOn(ioScheduler)
            .subscribe({
                // Logged through the unsafe logger because the status carries workspace data.
                Sawyer.unsafe.d(TAG, "Site joining status [$it]")
            }, {
                // Reached only when an error escapes the per-site chains, since each site Single
                // turns its own errors into a TrackingError status.
                Sawyer.safe.wtf(TAG, it, "Unknown Error site Joining process")
            })
    }

    /**
     * Builds the full per-site chain; the operator order matters: statuses are stored and
     * published before InProgress and NoInternet are turned into retriable errors, so subscribers
     * see every intermediate status and each retry repeats the request from the token refresh
     * onwards.
     */
    private fun trackSiteJoining(
        joiningSite: Pair<AuthAccount, AuthWorkspace>,
    ): Single<SiteJoiningStatus> {
        val accountAndSite = joiningSite
        val account = accountAndSite.first
        val joiningWorkspace = accountAndSite.second

        // Throws IllegalArgumentException right away, outside the returned Single, if the account
        // has no environment or the config has no domain entry for it.
        val domainEntry =
            requireNotNull(authConfig.findDomainEntry(requireNotNull(account.authEnvironment)))
        // Read from config on every call, so a change to authConfig.productIds affects sites
        // tracked afterwards.
        val productIds = getProductIds()

        // Without a token or products the site can not be tracked
        return when {
            // Both checks are done once when the chain is built; a token that is refreshed later
            // is handled inside getAvailableSites.
            account.getAuthToken() != null && productIds.isNotEmpty() -> {
                // The final operator converts every error into a TrackingError, so this Single
                // only ever succeeds, which the completion counter in observeSiteJoining relies
                // on.
                val trackingStatus = getAvailableSites(account, domainEntry, productIds)
                    .mapToSiteJoiningStatus(joiningWorkspace)
                    .mapErrorToStatus(joiningWorkspace)
                    .updateStatusInStoreBeforeEmitting(joiningWorkspace, account)
                    .showLocalNotificationAndUpdateSiteIfNeeded(account)
                    .publishNewTrackingEventOnSuccess(account)
                    .mapInProgressAndNoInternetToError()
                    .retryInError(joiningWorkspace)
                    .mapFinalMaxRetriesExceededOrUnknownErrorToStatus(account, joiningWorkspace)
                // Returned from inside the when branch, so the when itself is never used as a
                // value.
                return trackingStatus
            }
            else -> {
                // This path does not write ERROR_JOINING_SITE to the store or publish to the
                // status map; it only emits the error status to the caller.
                return Single.just(
                    SiteJoiningStatus.TrackingError(
                        joiningWorkspace,
                        UnknownTrackingException(
                            joiningWorkspace.workspaceUrl,
                            IllegalStateException("Base URL is null or Products must be empty"),
                        ),
                    ),
                )
            }
        }
    }

    /**
     * Turns the configured product id wrappers into the raw strings the products endpoint expects.
     */
    private fun getProductIds(): List<String> {
        return authConfig.productIds.map { it.value }
    }

    /**
     * Refreshes the token if needed for the stored account, then asks the private API host for
     * products and sites the user can reach; errors from either step pass downstream to
     * mapErrorToStatus.
     */
    private fun getAvailableSites(
        account: AuthAccount,
        domainEntry: DomainEntry,
        productIds: List<String>,
    ): Single<List<AuthProductV2>> {
        // Looked up by localId, so the stored account, not the passed-in snapshot, supplies the
        // token.
        return authInternal.getFreshTokenIfRequiredForStoredAccount(account.localId)
            .flatMap { token ->
                loginUseCase.getAccessibleProductsForUser(
                    domainEntry.apiPrivateHost,
                    token,
                    productIds,
                ).toSingle()
            }
    }

    /**
     * Decides joined versus still pending by cloudId alone; workspace URL and name are not
     * compared.
     */
    private fun Single<List<AuthProductV2>>.mapToSiteJoiningStatus(
        site: AuthWorkspace,
    ): Single<SiteJoiningStatus> {
        // The returned status carries the original tracked workspace, not the matching entry from
        // the response.
        return this.map { accessibleProducts: List<AuthProductV2> ->
            // Extracting the accessible workspaces and gathering out of all the products
            val availableSites = mutableListOf<AuthWorkspace>()
            // Flattens workspaces across all products; a site reachable through several products
            // simply appears more than once.
            accessibleProducts.forEach {
                availableSites.addAll(it.workspaces)
            }
            val siteToBeTracked = site
            // If the site is seen in the accessible site list, the site is joined
            @Suppress("LoopWithTooManyJumpStatements")
            if (availableSites.isNotEmpty()) {
                // For example products [A: sites X, Y] and [B: site Z] give [X, Y, Z]; tracking Y
                // returns SiteJoined, while tracking W falls through to InProgress.
                for (workspace in availableSites) {
                    if (workspace.cloudId == siteToBeTracked.cloudId) {
                        return@map SiteJoiningStatus.SiteJoined(siteToBeTracked)
                    }
                }
            }

            // If site not found, the status defaults to in progress.
            return@map SiteJoiningStatus.InProgress(siteToBeTracked)
        }
    }

    /**
     * Turns upstream errors into statuses so the next operators treat them as ordinary values:
     * connection problems become NoInternet, which is retried later, and the rest become terminal
     * errors.
     */
    private fun Single<SiteJoiningStatus>.mapErrorToStatus(
        site: AuthWorkspace,
    ): Single<SiteJoiningStatus> {
        // Errors are mapped to non error statuses
        return this.onErrorReturn { error ->
            when (error) {
                is ValidationError -> {
                    // Only ValidationError carries a type; its network-related types are the only
                    // ones that lead to a retry.
                    when (error.errorType) {
                        // Timeouts, IO errors and no connectivity become NoInternet, which
                        // mapInProgressAndNoInternetToError later makes retriable.
                        ValidationError.Type.TIMEOUT, ValidationError.Type.IO_ERROR,
                        ValidationError.Type.NO_CONNECTIVITY,
                        -> SiteJoiningStatus.NoInternet(site)
                        // A bad request or wrong credentials is treated as a failure of the join
                        // itself, not of tracking.
                        ValidationError.Type.BAD_REQUEST, ValidationError.Type.WRONG_CREDENTIALS ->
                            SiteJoiningStatus.SiteJoiningError(site, error)
                        else -> {
                            // Any other validation type ends tracking with a TrackingError and no
                            // retry.
                            SiteJoiningStatus.TrackingError(
                                site,
                                error,
                            )
                        }
                    }
                }
                else -> {
                    // Non-validation errors, such as a failed token refresh, also end tracking
                    // without a retry.
                    SiteJoiningStatus.TrackingError(
                        site,
                        error,
                    )
                }
            }
        }
    }

    /**
     * Writes final outcomes to the store and then passes on the original status, whatever the
     * update returned.
     */
    private fun Single<SiteJoiningStatus>.updateStatusInStoreBeforeEmitting(
        site: AuthWorkspace,
        account: AuthAccount,
    ): Single<SiteJoiningStatus> {
        // The status is stored, so there is still a trace
        // that the site was in the joining process
        return this.flatMap { status ->
            val newStatus = when (status) {
                is SiteJoiningStatus.SiteJoined -> {
                    // A joined site is stored as AVAILABLE, so later passes of getSitesJoining
                    // skip it because it is no longer JOINING_SITE.
                    AuthWorkspace.SiteStatus.AVAILABLE
                }
                is SiteJoiningStatus.SiteJoiningError,
                is SiteJoiningStatus.TrackingError,
                -> {
                    // Both error kinds are stored the same way; only the emitted status tells them
                    // apart.
                    AuthWorkspace.SiteStatus.ERROR_JOINING_SITE
                }
                is SiteJoiningStatus.InProgress, is SiteJoiningStatus.NoInternet -> {
                    // Not changing the status
                    null
                }
            }
            // Pending statuses skip the store so the workspace stays in JOINING_SITE between
            // retries.
            if (newStatus == null) {
                Single.just(status)
            } else {
                // updatePendingSiteStatus never fails, so a failed write does not stop the status
                // from reaching subscribers.
                updatePendingSiteStatus(
                    account.localId,
                    site,
                    newStatus,
                ).map { status }
            }
        }
    }

    /**
     * Only SiteJoined can lead to a notification, and only when no live subscriber is watching
     * that cloudId.
     */
    private fun Single<SiteJoiningStatus>.showLocalNotificationAndUpdateSiteIfNeeded(
        account: AuthAccount,
    ): Single<SiteJoiningStatus> {
        // Runs on every attempt, but only a SiteJoined status, which ends the retries, reaches the
        // notification branch.
        return this.flatMap { status ->
            Sawyer.unsafe.d(TAG, "Status at Notification is $status")
            // The subscriber check and the notification happen when the status arrives, so a
            // screen that subscribed a moment earlier suppresses it.
            when (status) {
                is SiteJoiningStatus.SiteJoined -> {
                    // If there are any subscriber available,
                    // it is understood that the notification is handled within the app itself
                    val notificationId: Int? =
                        doPerSiteSubscriptionAvailability(
                            site = status.workspace,
                            subscriptionUnAvailableTask = {
                                showSiteJoinedNotification(status.workspace)
                            },
                        )
                    // Null means a subscriber was present, because the available-task default
                    // returns null.
                    if (notificationId != null) {
                        // A notification was shown because no subscription was there,
                        // keep track of it
                        updateSiteLocalNotificationId(
                            account.localId,
                            status.workspace,
                            notificationId,
                        ).map { status }
                    } else {
                        // Handled by a subscriber in the app. No need to store notification id
                        Single.just(status)
                    }
                }
                else -> {
                    // Errors and pending statuses pass through unchanged.
                    Single.just(status)
                }
            }
        }
    }

    // When InProgress and NoInternet occur, we should map the error,
    // So that the retry downstream is aware and can proceed
    // retrying
    // This transformer should make sure we can emit 2 possible values, success OR error
    private fun Single<SiteJoiningStatus>.mapInProgressAndNoInternetToError():
        Single<SiteJoiningStatus> {
        // SiteJoined and both error statuses stay as successes, so only the two pending statuses
        // reach retryWhen as errors.
        return this.flatMap { status ->
            when (status) {
                is SiteJoiningStatus.InProgress ->
                    Single.error<SiteJoiningStatus>(
                        SiteJoiningRetriableException(
                            JoinableSiteRetryCause.NON_COMPLETE,
                        ),
                    )
                is SiteJoiningStatus.NoInternet ->
                    Single.error<SiteJoiningStatus>(
                        SiteJoiningRetriableException(
                            JoinableSiteRetryCause.NO_INTERNET,
                        ),
                    )
                else ->
                    Single.just(status)
            }
        }
    }

    /**
     * Retries the whole upstream chain every TRACKING_WAIT_TIME_IN_SECONDS, up to
     * MAX_NO_OF_RETRIES times, for SiteJoiningRetriableException only; with 10 seconds and 20
     * retries a site that never appears is given up after 20 waits, about 200 seconds plus request
     * time.
     */
    private fun Single<SiteJoiningStatus>.retryInError(site: AuthWorkspace):
        Single<SiteJoiningStatus> {
        // This downstream operation makes sure that we would retry
        // any retriable case, other errors are propagated down
        return this.retryWhen { thrown ->
            thrown.filter { throwable ->
                when (throwable) {
                    is SiteJoiningRetriableException -> true
                    // Not retriable, so no retry, propagate error down
                    else -> throw throwable
                }
            }
                .zipWith(Observable.range(1, MAX_NO_OF_RETRIES + 1)) { throwable, count ->
                    if (count > MAX_NO_OF_RETRIES) {
                        // Pairing errors with 1..21 means the 21st retriable error hits this
                        // check; the exception keeps the last retry cause so the final status can
                        // say whether the site was still pending or offline.
                        throw MaxRetriesExceededException(
                            (throwable as SiteJoiningRetriableException).retryCause,
                        )
                    }
                    // The count is only used for logging; any value emitted by the handler
                    // triggers the next resubscribe after the delay.
                    count
                }
                .doOnNext { attempt ->
                    Sawyer.safe.d(TAG, "Retrying status for site[${site.workspaceDisplayName}] attempt[$attempt]")
                }
                .delay(TRACKING_WAIT_TIME_IN_SECONDS, TimeUnit.SECONDS)
        }
    }

    /**
     * Sits before the error mapping, so InProgress and NoInternet from each attempt reach
     * subscribers as well as final results.
     */
    private fun Single<SiteJoiningStatus>.publishNewTrackingEventOnSuccess(
        account: AuthAccount,
    ): Single<SiteJoiningStatus> {
        // Throws a NullPointerException if the account has no remoteId, since the map key is built
        // from it.
        return this.doOnSuccess { status ->
            publishNewStatus(
                account.remoteId!!,
                status.workspace,
                status,
            )
        }
    }

    /**
     * Last step of the chain: every error left, whether retries ran out or something unexpected,
     * becomes a TrackingError that is stored, published and emitted as a success, so the site
     * counter is always decremented.
     */
    private fun Single<SiteJoiningStatus>.mapFinalMaxRetriesExceededOrUnknownErrorToStatus(
        account: AuthAccount,
        site: AuthWorkspace,
    ): Single<SiteJoiningStatus> {
        // Any case of error, gets converted into a status update
        // in case the update is of type tracking error, this
        // propagates information to the subscriber in case
        // any activity wants to handle the status accordingly
        return this.onErrorResumeNext { err: Throwable ->
            val mappedThrowable: SiteJoiningStatus.TrackingError
            // Non-retriable errors thrown in retryWhen arrive here as they are and take the
            // unknown-error branch.
            when (err) {
                is MaxRetriesExceededException -> {
                    // Expected outcome, so logged at debug level, unlike the unknown branch.
                    Sawyer.safe.d(TAG, "Site[${site.workspaceDisplayName}] status retries exhausted")
                    // Keeps the last retry cause, NON_COMPLETE or NO_INTERNET, inside the
                    // exception.
                    mappedThrowable = SiteJoiningStatus.TrackingError(
                        site,
                        RetriesExhaustedException(
                            site.workspaceUrl,
                            err.retryCause,
                        ),
                    )
                }
                else -> {
                    // Logged with wtf because the errors it handles are not mapped earlier in the
                    // chain.
                    Sawyer.safe.wtf(TAG, err, "JoinableSite tracking failed")
                    // The original error is wrapped so subscribers can still inspect it.
                    mappedThrowable =
                        SiteJoiningStatus.TrackingError(
                            site,
                            UnknownTrackingException(
                                site.workspaceUrl,
                                err,
                            ),
                        )
                }
            }
            // Stores the failure first and publishes afterwards; since the update never errors,
            // publishing always happens.
            updatePendingSiteStatus(
                account.localId,
                site,
                AuthWorkspace.SiteStatus.ERROR_JOINING_SITE,
            ).map<SiteJoiningStatus> {
                // Published here because publishNewTrackingEventOnSuccess sits upstream and never
                // sees statuses made in this handler.
                publishNewStatus(account.remoteId!!, mappedThrowable.workspace, mappedThrowable)
                mappedThrowable
            }
        }
    }

    /**
     * Returns the stored workspace with the new status, or the given workspace unchanged if the
     * store returned nothing or failed; the returned Single never errors.
     */
    private fun updatePendingSiteStatus(
        localAccountId: String,
        workspace: AuthWorkspace,
        status: AuthWorkspace.SiteStatus,
    ): Single<AuthWorkspace> {
        Sawyer.safe.d(
            TAG,
            "Updating status in store for site ${workspace.workspaceDisplayName}, status [$status]",
        )
        // Only the first element of the result list is used.
        return authInternal
            .updatePendingSiteStatus(localAccountId, workspace, status)
            .map { resultList ->
                val result = resultList?.firstOrNull()
                // Covers both a null list and an empty list.
                if (result == null) {
                    val errorMessage = "Could not update site status to [$status]"
                    Sawyer.safe.wtf(TAG, UnknownError(errorMessage), errorMessage)
                    throw IllegalArgumentException("result was not expected to be null")
                }
                // The status is set on the copy so the returned value shows the new status
                // whatever the store sent back.
                result.copy(status = status)
            }
            .onErrorReturn {
                Sawyer.safe.wtf(TAG, it, "Could not update site status to [$status]")
                // Falls back to the caller's workspace so the tracking chain carries on after a
                // failed write.
                workspace
            }
    }

    /**
     * Same pattern as updatePendingSiteStatus but stores the id of the shown notification, which
     * dismissNotificationIfAnyForSite later reads from the workspace.
     */
    private fun updateSiteLocalNotificationId(
        localAccountId: String,
        workspace: AuthWorkspace,
        notificationId: Int,
    ): Single<AuthWorkspace> {
        Sawyer.safe.d(
            TAG,
            "Updating local notification id in store for site ${workspace.workspaceDisplayName}, " +
                "notification id [$notificationId]",
        )
        // Uses the id returned by the notification service as is.
        return authInternal
            .updateAvailableSiteLocalNotificationId(localAccountId, workspace, notificationId)
            .map { resultList ->
                val result = resultList?.firstOrNull()
                // A null or empty result is turned into an error here and then into the fallback
                // below.
                if (result == null) {
                    val errorMessage =
                        "Could not update site local notification id to [$notificationId]"
                    Sawyer.safe.wtf(TAG, UnknownError(errorMessage), errorMessage)
                    throw IllegalArgumentException("result was not expected to be null")
                }
                // The copy carries the new id even if the store returned the old one.
                result.copy(notificationId = notificationId)
            }
            .onErrorReturn {
                Sawyer.safe.wtf(
                    TAG,
                    it,
                    "Could not update site local notification id to [$notificationId]",
                )
                // Failures are logged and swallowed, so the notification stays visible even if its
                // id is not stored.
                workspace
            }
    }

    /**
     * Replaces the map with a new copy holding this site's status, so maps already emitted to
     * subscribers are never changed in place.
     */
    internal fun publishNewStatus(
        accountRemoteId: String,
        site: AuthWorkspace,
        status: SiteJoiningStatus,
    ) {
        Sawyer.safe.d(
            TAG,
            "received new status for site[${site.workspaceDisplayName}] status[$status]",
        )
        // Without the lock two sites publishing at once could each copy the same old map and one
        // update would be lost.
        synchronized(siteStatusStateLock) {
            // BehaviorSubject always holds a value here because it was created with an empty map.
            val newMap = siteJoiningStatusProducer.value.toMutableMap()
            // A repeated status for the same key replaces the old one, so the map holds only the
            // latest status per site.
            newMap[accountRemoteId + site.cloudId.toString()] = status
            siteJoiningStatusProducer.onNext(newMap)
        }
    }

    // Since we store the state of the sites,
    // any subscriber which comes after the process has ended,
    // should get the previous results of the site from the map provider
    // It is required to clear the states for the failed site, so that
    // they can retry from the application and their status
    // can be tracked again
    // Returns the value whether any state was removed or not
    private fun removeStatusIfRequired(
        remoteId: String,
        cloudId: CloudId,
    ): Boolean {
        // Runs when getSiteJoiningStatus is called, before the returned Observable is subscribed.
        Sawyer.safe.d(TAG, "Remove status for site[$cloudId] ")
        // Must match the key built in getSitesJoining and publishNewStatus.
        val key = remoteId + cloudId.toString()
        var shouldNotify = false
        // requestSet and the map are changed together so a cleared site is neither reported as
        // failed nor blocked from a new request.
        synchronized(siteStatusStateLock) {
            val newMap = siteJoiningStatusProducer.value.toMutableMap()
            val siteStatus = newMap[key]
            // Only terminal error statuses are cleared; SiteJoined, InProgress and NoInternet
            // stay, so a new subscriber still gets them replayed.
            shouldNotify = siteStatus is SiteJoiningStatus.SiteJoiningError || siteStatus is SiteJoiningStatus.TrackingError
            if (shouldNotify) {
                // Frees the key so getSitesJoining can hand the site out again if it shows up in
                // JOINING_SITE in a later accounts emission.
                requestSet.remove(key)
                newMap.remove(key)
                siteJoiningStatusProducer.onNext(newMap)
            }
        }

        // True only when an error status was removed, which getSiteJoiningStatus returns as the
        // reset flag.
        return shouldNotify
    }

    /**
     * Called from doOnSubscribe, so registration happens per Observable subscription, not per
     * getSiteJoiningStatus call.
     */
    private fun addSiteTrackingSubscription(subscription: SiteJoiningSubscription) {
        Sawyer.safe.d(TAG, "adding subscription $subscription")
        synchronized(activeSubscriptionAccessLock) {
            activeSubscriptions.add(subscription)
        }
    }

    /**
     * Removes one equal entry; if the same subscription object was added twice, one entry remains.
     */
    private fun removeSiteTrackingSubscription(subscription: SiteJoiningSubscription) {
        Sawyer.safe.d(TAG, "removing subscription $subscription")
        synchronized(activeSubscriptionAccessLock) {
            activeSubscriptions.remove(subscription)
        }
    }

    /**
     * Picks one of two tasks depending on whether any live subscriber watches the site's cloudId,
     * then runs it and returns its result; each default task returns null.
     */
    private fun <T> doPerSiteSubscriptionAvailability(
        site: AuthWorkspace,
        subscriptionAvailableTask: () -> T? = { null },
        subscriptionUnAvailableTask: () -> T? = { null },
    ): T? {
        // Only the choice is made under the lock, so a slow task such as showing a notification
        // never blocks subscribers being added or removed.
        val taskToExecute = synchronized(activeSubscriptionAccessLock) {
            when (activeSubscriptions.any { it.workspace.cloudId == site.cloudId }) {
                true -> subscriptionAvailableTask.also {
                    Sawyer.safe.d(TAG, "doPerSiteSubscriptionAvailability subscriptionAvailableTask ")
                }
                false -> subscriptionUnAvailableTask.also {
                    Sawyer.safe.d(
                        TAG,
                        "doPerSiteSubscriptionAvailability subscriptionUnAvailableTask",
                    )
                }
            }
        }
        // Runs outside the lock, so a subscriber added right after the choice does not cancel a
        // notification already chosen.
        return taskToExecute.invoke()
    }

    // Shows the notification that the site has been joined
    internal fun showSiteJoinedNotification(site: AuthWorkspace): Int {
        Sawyer.safe.d(TAG, "Showing notification for site ${site.workspaceDisplayName}")
        // The site URL goes into the extras under a fixed key, so whatever handles the
        // notification tap can open that site.
        val extras = Bundle()
        extras.putString("SITE_IS_READY_NOTIFICATION_URL_KEY", site.workspaceUrl)
        val notificationTitle =
            context.getString(R.string.auth_site_created_notification_title)
        val notificationBody =
            context.getString(R.string.auth_site_created_notification_desc, site.workspaceDisplayName)
        val notification = AtlassianNotification(
            notificationTitle,
            notificationBody,
            extras,
            AuthNotificationType.SiteIsReadyNotification,
            getNotificationTag(site),
        )
        // The returned id is the one stored on the workspace and later used to hide the
        // notification.
        return atlassianNotificationService.showNotification(notification)
    }

    /**
     * Backed by a persisted settings flag, so it reflects earlier app runs, not just this
     * instance.
     */
    private fun isJobScheduled(): Boolean {
        return authInternalSettings.getJoinSiteTrackerJobScheduledFlag()
    }

    /**
     * Only called right after scheduling or cancelling, so the flag follows the last action taken
     * on the job.
     */
    private fun setJobScheduled(scheduled: Boolean) {
        authInternalSettings.setJoinSiteTrackerJobScheduledFlag(scheduled)
    }

    /**
     * Schedules a job repeating every 24 hours that only runs with a network connection, then sets
     * the persisted flag.
     */
    private fun scheduleJoinableSiteJob(existingJobPolicy: ExistingJobPolicy) {
        // The existing job policy decides whether a job already registered under JOB_IDENTIFIER is
        // kept or replaced.
        jobScheduler.scheduleRecurrent(
            identifier = JOB_IDENTIFIER,
            repeatIntervalMillis = TimeUnit.HOURS.toMillis(24),
            constraints = JobConstraints(
                networkType = NetworkType.CONNECTED,
            ),
            existingJobPolicy = existingJobPolicy,
        ) {
            Sawyer.safe.d(TAG, "onStartJob called")
            // Completable.get blocks the job thread until the completion notifier finishes and
            // returns null on success or the error otherwise.
            getJoinableSiteCompletedNotifier().get().also {
                if (it == null) {
                    Sawyer.safe.d(TAG, "Notifying JobCompletedNotifier about job completion")
                } else {
                    Sawyer.safe.d(TAG, "Error while fetching the notifier")
                }
            }
        }
        // Set after the schedule call, so if scheduling throws the flag stays unset.
        setJobScheduled(true)
        Sawyer.safe.d(TAG, "Site tracker job Scheduled")
    }

    /**
     * Called when the tracked-site count reaches zero; also clears the persisted flag so the next
     * app start does not re-register the job.
     */
    internal fun cancelJoinableSiteJob() {
        jobScheduler.cancel(JOB_IDENTIFIER)
        setJobScheduled(false)
        Sawyer.safe.d(TAG, "Site tracker job Canceled")
    }

    // The reset bit in the pair represents whether the status was reset when the subscription was triggered
    // This is beneficial to be used by the subscriber to detect that retries
    // were initiated
    override fun getSiteJoiningStatus(
        remoteId: String,
        workspace: AuthWorkspace,
    ): Pair<Boolean, Observable<SiteJoiningStatus>> {
        // Called eagerly, so calling this method again after a failure clears the error and lets
        // the site be tracked again even if the Observable is never subscribed.
        val reset = removeStatusIfRequired(remoteId, workspace.cloudId)
        val key = remoteId + workspace.cloudId.toString()
        // A new subscription object per call, so each caller's subscription is counted on its own
        // for notification checks.
        val subscription = SiteJoiningSubscription(workspace)
        // Because the subject replays its latest map, a subscriber gets the current status right
        // away if the site has one, and nothing until the site first appears otherwise.
        return Pair(
            reset,
            siteJoiningStatusConsumer
                .filter { it.containsKey(key) }
                .map { it.getValue(key) }
                .doOnSubscribe {
                    addSiteTrackingSubscription(subscription)
                }
                .doOnUnsubscribe {
                    removeSiteTrackingSubscription(subscription)
                },
        )
    }

    /**
     * Completes only after the last tracked site is finished, and late subscribers still get that
     * completion since AsyncSubject keeps its terminal state.
     */
    override fun getJoinableSiteCompletedNotifier(): Completable =
        this.siteJoiningCompletionStatus.toCompletable()

    /**
     * Hides the notification whose id was stored by updateSiteLocalNotificationId, using the same
     * tag it was shown with.
     */
    override fun dismissNotificationIfAnyForSite(site: AuthWorkspace) {
        val notificationId = site.notificationId
        // A notification id of 0 is treated as no stored notification, so nothing is hidden.
        if (notificationId != 0) {
            atlassianNotificationService.hideNotification(notificationId, getNotificationTag(site))
        } else {
            Sawyer.safe.d(
                TAG,
                "Could not find any notification for site[${site.workspaceDisplayName}]",
            )
        }
    }

    companion object {
        private const val TAG = "JoinableSiteTracker"
        private const val JOB_IDENTIFIER =
            "com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteTracker.job"
        /**
         * Delay between retries, in seconds.
         */
        private const val TRACKING_WAIT_TIME_IN_SECONDS = 10L
        /**
         * Together with the delay above, caps waiting per site at 20 rounds of 10 seconds.
         */
        private const val MAX_NO_OF_RETRIES = 20
    }
}
