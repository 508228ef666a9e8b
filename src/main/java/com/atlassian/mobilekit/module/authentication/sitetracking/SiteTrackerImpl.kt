/*
 * Tracks cloud sites that were still being created when the tracker started, by polling each
 * site's progress endpoint until it reports completion, fails or runs out of retries. One snapshot
 * of the auth state is read at construction, pending sites are fanned out into parallel per-site
 * polling chains, and each result is written to the store and published into a single shared map
 * keyed by cloudId. Callers watch one site through that map, and their subscriptions decide
 * whether a local "site is ready" notification is shown. A recurring background job, with its
 * scheduled flag kept in settings, stays alive until the number of sites still being tracked drops
 * to zero.
 */
package com.atlassian.mobilekit.module.authentication.sitetracking


import android.content.Context
import android.os.Bundle

import com.atlassian.mobilekit.base.contract.AtlassianNotification
import com.atlassian.mobilekit.base.contract.AtlassianNotificationService
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.AuthInternal
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.authnotification.AuthNotificationType
import com.atlassian.mobilekit.module.authentication.authnotification.getNotificationTag
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.provider.SignUpUseCase
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.authentication.rest.bean.COFSSiteCreationTrackingResponse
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
import rx.functions.Func2
import rx.subjects.AsyncSubject
import rx.subjects.BehaviorSubject

internal class SiteTrackerImpl(
    private val authInternal: Observable<AuthInternal>,
    private val signUpUseCase: SignUpUseCase,
    private val ioScheduler: Scheduler,
    private val networkManager: NetworkManager,
    private val authInternalSettings: AuthInternalSettings,
    private val jobScheduler: MobileKitScheduler,
    private val atlassianNotificationService: AtlassianNotificationService,
    private val context: Context
) : SiteTracker {

    /**
     * Latest status of every tracked site, keyed by cloudId. It starts as an empty map so `value`
     * is never null when publishNewStatus copies it.
     */
    private val siteCreationStatusProducer: BehaviorSubject<Map<String, SiteCreationStatus>> =
        BehaviorSubject.create(emptyMap())
    /**
     * Serialized view handed to callers, so emissions from concurrent polling threads reach
     * subscribers one at a time.
     */
    private val siteCreationStatusConsumer: Observable<Map<String, SiteCreationStatus>> = siteCreationStatusProducer.serialize()
    /**
     * Completes once, when the last site of the batch finishes. The background job body blocks on
     * it, so completing it lets the job return.
     */
    private val trackerCompletionStatus = AsyncSubject.create<Unit>()
    /**
     * Callers currently observing a site. A non-empty match for a cloudId suppresses the local
     * notification for that site.
     */
    private val activeSubscriptions = mutableListOf<SiteTrackingSubscription>() // mutable list, mutate on synchronized block
    private val activeSubscriptionAccessLock = Any()
    /**
     * Guards the read-copy-write of the status map so two sites publishing at the same moment
     * cannot overwrite each other's entry.
     */
    private val siteStatusStateLock = Any()
    /**
     * Count of per-site chains subscribed but not yet finished. It is incremented on subscribe and
     * decremented on success, for example 3, then 2, 1 and 0 for three sites, and zero ends the
     * batch.
     */
    private val numberOfSiteBeingTracked = AtomicInteger(0)

    /**
     * A flag left set by an earlier run means a job is already registered, so it is re-registered
     * with KEEP to leave the existing one in place rather than restart it.
     */
    init {
        if (isJobScheduled()) {
            scheduleTrackerJob(ExistingJobPolicy.KEEP)
        }
        observeSitesPendingCreation()
    }

    /**
     * Builds and subscribes the whole tracking pipeline. Each per-site chain turns every error
     * into a terminal status, so only failures outside those chains, such as reading accounts,
     * reach the error logger below.
     */
    private fun observeSitesPendingCreation() {
        // 1. Take the first value emitted by authInternal observable since we want to track only the sites
        //    that were in pending creation state when tracking is initiated
        authInternal.take(1)
            // 2. flat map to AuthAccount sequences
            .flatMap { it.getAccounts() }
            // 3. map AuthAccount sequence to a list of AuthSites in pending state paired with their AuthAccount
            .map { authAccounts ->
                // build the list of to be tracked sites and their accounts
                val siteToTrack = mutableListOf<Pair<AuthAccount, AuthSite>>()
                // For example, an account with workspace A in PENDING_CREATION and workspace B
                // AVAILABLE contributes only the pair (account, A).
                authAccounts.forEach { authAccount ->
                    if (authAccount.hasPendingCreationSites()) {
                        authAccount.allWorkspaces.forEach { workspace ->
                            if (workspace.status == AuthWorkspace.SiteStatus.PENDING_CREATION) {
                                siteToTrack.add(authAccount to workspace.toAuthSite())
                            }
                        }
                    }
                }
                siteToTrack
            }
            // 4. Filter only if there are sites being tracked
            .filter { it.isNotEmpty() }
            // 5. begin the tracking for the above sites async in parallel
            .flatMap { siteList ->
                if (!isJobScheduled()) {
                    // Only reached when at least one pending site exists. REPLACE is used because
                    // the flag says no job is registered.
                    scheduleTrackerJob(ExistingJobPolicy.REPLACE)
                }
                // Re-emits the list one pair at a time so each site gets its own polling chain.
                Observable.from(siteList)
            }
            // 6. keep only one entry per cloudId
            .distinct { it.second.cloudId }
            // 7. begin the tracking
            .flatMapSingle { entry ->
                trackSiteCreation(entry)
                    // 8. increment the number of site which are being tracked.
                    .doOnSubscribe {
                        // Counted at subscription rather than at completion, so sites that finish
                        // early cannot bring the count to zero while others have not started.
                        val size = numberOfSiteBeingTracked.incrementAndGet()
                        Sawyer.safe.d(TAG, "Sites to be tracked batch size[$size] ")
                    }
                    // 9. decrement the number of site which tracking is done.
                    //    when this number is 0, we are done tracking for that batch.
                    .doOnSuccess {
                        val size = numberOfSiteBeingTracked.decrementAndGet()
                        if (size == 0) {
                            // Clears both the scheduled job and its settings flag, so the next
                            // start of the tracker does not re-register it.
                            cancelTrackerJob()
                            trackerCompletionStatus.onCompleted()
                            Sawyer.safe.d(TAG, "Completed tracking for existing batch")
                        }
                    }
                    .subscribeOn(ioScheduler)
            }
            .subscribeOn(ioScheduler)
            .observeOn(ioScheduler)
            .subscribe({
                // ignore
            }, { throwable ->
                Sawyer.safe.wtf(TAG, throwable, "Unknown Error tracking site creation")
            })
    }

    /**
     * Polls one site. The account token and progressUri are required and are unwrapped when the
     * chain is built, before any error mapping applies. Order matters here: the status is stored,
     * the notification is handled and the status is published before InProgress and NoInternet
     * become retriable errors. That way observers see every intermediate poll, and each retry
     * re-subscribes the whole chain, including the network request.
     */
    private fun trackSiteCreation(accountAndSite: Pair<AuthAccount, AuthSite>): Single<SiteCreationStatus> {
        return signUpUseCase.getSiteStatus(accountAndSite.first.getAuthToken()!!, accountAndSite.second.progressUri!!)
            .mapToSiteCreationStatus(accountAndSite.first, accountAndSite.second)
            .mapErrorToStatus(accountAndSite.first, accountAndSite.second)
            .updateStatusInStoreBeforeEmitting(accountAndSite.first, accountAndSite.second)
            .showLocalNotificationAndUpdateSiteIfNeeded(accountAndSite.first)
            .publishNewTrackingEventOnSuccess()
            .mapInProgressAndNoInternetToError()
            .retryInError(accountAndSite.second)
            .mapFinalNoSuchElementOrUnknownErrorToStatus(accountAndSite.first, accountAndSite.second)
    }

    /**
     * Converts the server response. Not completed gives InProgress. Completed and successful gives
     * Created. Completed but unsuccessful gives CreationError, carrying the response text.
     */
    private fun Single<COFSSiteCreationTrackingResponse>.mapToSiteCreationStatus(account: AuthAccount, site: AuthSite): Single<SiteCreationStatus> {
        return map { cofsSiteCreationTrackingResponse ->
            when {
                !cofsSiteCreationTrackingResponse.completed -> {
                    SiteCreationStatus.InProgress(account, site)
                }
                cofsSiteCreationTrackingResponse.completed && cofsSiteCreationTrackingResponse.successful -> {
                    SiteCreationStatus.Created(account, site)
                }
                cofsSiteCreationTrackingResponse.completed && !cofsSiteCreationTrackingResponse.successful -> {
                    SiteCreationStatus.CreationError(account, site, cofsSiteCreationTrackingResponse.toString())
                }
                else -> {
                    SiteCreationStatus.TrackingError(
                        account,
                        site,
                        UnexpectedTrackingResponseException(site.progressUri, cofsSiteCreationTrackingResponse.toString())
                    )
                }
            }
        }
    }

    /**
     * Network-type validation errors (IO_ERROR, TIMEOUT, NO_CONNECTIVITY) become NoInternet, which
     * is retried later. Every other failure becomes a TrackingError, which ends tracking for the
     * site.
     */
    private fun Single<SiteCreationStatus>.mapErrorToStatus(account: AuthAccount, site: AuthSite): Single<SiteCreationStatus> {
        return onErrorReturn { throwable ->
            if (throwable is ValidationError) {
                when (throwable.errorType) {
                    ValidationError.Type.IO_ERROR,
                    ValidationError.Type.TIMEOUT,
                    ValidationError.Type.NO_CONNECTIVITY -> SiteCreationStatus.NoInternet(account, site)
                    else -> SiteCreationStatus.TrackingError(account, site, throwable)
                }
            } else {
                SiteCreationStatus.TrackingError(account, site, throwable)
            }
        }
    }

    /**
     * Persists only terminal outcomes. Both error kinds are stored as ERROR_DURING_CREATION and
     * Created is stored as AVAILABLE. InProgress and NoInternet are passed on without touching the
     * store.
     */
    private fun Single<SiteCreationStatus>.updateStatusInStoreBeforeEmitting(
        account: AuthAccount,
        site: AuthSite
    ): Single<SiteCreationStatus> {
        return flatMap { status ->
            val statusToBeStored = when (status) {
                is SiteCreationStatus.CreationError -> {
                    // Uses the unsafe logger because the message includes the raw server response.
                    Sawyer.unsafe.wtf(
                        TAG,
                        SiteCreationException(site.progressUri, status.originalResponse),
                        "Site creation failed"
                    )
                    AuthSite.SiteStatus.ERROR_DURING_CREATION
                }
                is SiteCreationStatus.TrackingError -> {
                    Sawyer.safe.wtf(TAG, status.throwable, "Site tracking failed")
                    AuthSite.SiteStatus.ERROR_DURING_CREATION
                }
                is SiteCreationStatus.Created -> {
                    AuthSite.SiteStatus.AVAILABLE
                }
                else -> {
                    null
                }
            }
            if (statusToBeStored == null) {
                Single.just(status)
            } else {
                updatePendingSiteStatus(account.localId, site, statusToBeStored)
                    .map { updatedSite ->
                        // return site creation status with corrected site which were changed as part of update in store
                        status.updateSite(updatedSite)
                    }
            }
        }
    }

    /**
     * When the site was created and nobody is watching it, the notification is shown and its id is
     * saved on the site. If the site is being watched, no notification is shown and the store is
     * left unchanged.
     */
    private fun Single<SiteCreationStatus>.showLocalNotificationAndUpdateSiteIfNeeded(account: AuthAccount): Single<SiteCreationStatus> {
        return flatMap { status ->
            if (status is SiteCreationStatus.Created) {
                // show a notification only when nobody is subscribed to this site
                val notificationId = doPerSiteSubscriptionAvailability(status.site, function1 = {
                    showSiteCreatedNotification(status.site)
                })
                // A null id means the default branch ran because an active subscription exists for
                // this cloudId.
                if (notificationId == null) {
                    Single.just(status)
                } else {
                    updateSiteLocalNotificationId(account.localId, status.site, notificationId)
                        .map { updatedSite ->
                            // return site creation status with corrected site which were changed as part of update in store
                            status.updateSite(updatedSite)
                        }
                }
            } else {
                Single.just(status)
            }
        }
    }

    /**
     * Publishes every status that reaches this step, including InProgress and NoInternet, before
     * they are converted to errors below.
     */
    private fun Single<SiteCreationStatus>.publishNewTrackingEventOnSuccess(): Single<SiteCreationStatus> {
        return doOnSuccess { status ->
            publishNewStatus(status.site, status)
        }
    }

    /**
     * Turns the two non-final statuses into an error that retryInError recognises, so polling
     * continues.
     */
    private fun Single<SiteCreationStatus>.mapInProgressAndNoInternetToError(): Single<SiteCreationStatus> {
        return flatMap { status ->
            if (status is SiteCreationStatus.InProgress || status is SiteCreationStatus.NoInternet) {
                Single.error(TrackingRetriableException())
            } else {
                Single.just(status)
            }
        }
    }

    /**
     * Retries up to MAX_NO_OF_RETRIES times, waiting TRACKING_WAIT_TIME_IN_SECONDS before each
     * attempt, which is about 40 × 10 = 400 seconds of waiting plus request time. When the range
     * of 40 is used up, the retry sequence completes without a value, and the Single fails with
     * NoSuchElementException. That exception is handled below as retries exhausted.
     */
    private fun Single<SiteCreationStatus>.retryInError(site: AuthSite): Single<SiteCreationStatus> {
        return retryWhen { attempts ->
            attempts
                .filter { throwable ->
                    // only retriable errors are retried, any other error is propagated
                    if (throwable !is TrackingRetriableException) {
                        // Throwing inside filter fails the retry sequence with this error, so it
                        // reaches the next step without any further attempt.
                        throw throwable
                    }
                    true
                }
                .zipWith(Observable.range(1, MAX_NO_OF_RETRIES), Func2 { _: Throwable?, retryCount: Int -> retryCount })
                .doOnNext {
                    // log Debug that we trying again from this site status
                    Sawyer.safe.d(TAG, "Site[${site.siteName}] status will be queried again in $TRACKING_WAIT_TIME_IN_SECONDS seconds")
                }
                .delay(TRACKING_WAIT_TIME_IN_SECONDS, TimeUnit.SECONDS)
        }
    }

    /**
     * Final safety net that turns any remaining error into a TrackingError, marks the site
     * ERROR_DURING_CREATION and publishes it. The Single then succeeds, which lets the counter in
     * observeSitesPendingCreation still decrement.
     */
    private fun Single<SiteCreationStatus>.mapFinalNoSuchElementOrUnknownErrorToStatus(
        account: AuthAccount,
        site: AuthSite
    ): Single<SiteCreationStatus> {
        return onErrorResumeNext { throwable ->
            val status = when (throwable) {
                // just create transformed status for updating store first.
                is NoSuchElementException -> {
                    // Reached after every retry returned InProgress or NoInternet.
                    Sawyer.safe.d(TAG, "Site[${site.siteName}] status retries exhausted")
                    SiteCreationStatus.TrackingError(account, site, RetriesExhaustedException(site.progressUri))
                }
                else -> {
                    Sawyer.safe.wtf(TAG, throwable, "Site tracking failed")
                    SiteCreationStatus.TrackingError(account, site, UnknownTrackingException(site.progressUri, throwable))
                }
            }
            // do update store, publish.
            // transformed status snapshot include the site which were updated in store.
            updatePendingSiteStatus(account.localId, site, AuthSite.SiteStatus.ERROR_DURING_CREATION)
                .map { updatedSite ->
                    val updatedStatus = status.updateSite(updatedSite)
                    // publish new status for the site being tracked
                    publishNewStatus(updatedSite, updatedStatus)
                    updatedStatus
                }
        } as Single<SiteCreationStatus>
    }

    // The account's workspace for the site; a missing one fails the update like a store error
    private fun AuthInternal.workspaceOf(accountLocalId: String, site: AuthSite): AuthWorkspace =
        getAccount(accountLocalId)!!.allWorkspaces.first { it.cloudId.value == site.cloudId }

    /**
     * Writes the new status through the store. The two status enums are matched by constant name
     * through valueOf. Whatever the store returns or throws, the result is a copy of the input
     * site with the requested status. A null result or an error is only logged, so tracking
     * continues with the local copy.
     */
    private fun updatePendingSiteStatus(accountLocalId: String, site: AuthSite, status: AuthSite.SiteStatus): Single<AuthSite> {
        Sawyer.safe.d(
            TAG,
            "Updating status in store for site ${site.siteName}," +
                    " status [$status]"
        )
        // Reads a single current auth state instead of staying subscribed to later ones.
        return authInternal.take(1)
            .toSingle()
            .flatMap { authInternal ->
                authInternal.updatePendingSiteStatus(accountLocalId, authInternal.workspaceOf(accountLocalId, site), AuthWorkspace.SiteStatus.valueOf(status.name))
            }.map { updatedSite ->
                if (updatedSite == null) {
                    Sawyer.safe.wtf(
                        TAG,
                        UnknownError("Could not update site status to [$status]"),
                        "Could not update site status to [$status]"
                    )
                }
                AuthSite(site.url, site.cloudId, site.iconUrl, site.siteName, status, site.progressUri)
            }.onErrorReturn { throwable ->
                Sawyer.safe.wtf(TAG, throwable, "Could not update site status to [$status]")
                AuthSite(site.url, site.cloudId, site.iconUrl, site.siteName, status, site.progressUri)
            }
    }

    /**
     * Saves the notification id on the stored workspace. Like updatePendingSiteStatus, it always
     * returns a copy of the site carrying the id, logging rather than failing when the store
     * returns null or errors.
     */
    private fun updateSiteLocalNotificationId(accountLocalId: String, site: AuthSite, notificationId: Int): Single<AuthSite> {
        Sawyer.safe.d(
            TAG,
            "Updating local notification id in store for site ${site.siteName}," +
                    " notification id [$notificationId]"
        )

        return authInternal.take(1)
            .toSingle()
            .flatMap { authInternal ->
                authInternal.updateAvailableSiteLocalNotificationId(accountLocalId, authInternal.workspaceOf(accountLocalId, site), notificationId)
            }.map { updatedSite ->
                if (updatedSite == null) {
                    Sawyer.safe.wtf(
                        TAG,
                        UnknownError("Could not update site local notification id to [$notificationId]"),
                        "Could not update site local notification id to [$notificationId]"
                    )
                }
                AuthSite(site.url, site.cloudId, site.iconUrl, site.siteName, site.status, site.progressUri, notificationId)
            }.onErrorReturn { throwable ->
                Sawyer.safe.wtf(TAG, throwable, "Could not update site local notification id to [$notificationId]")
                AuthSite(site.url, site.cloudId, site.iconUrl, site.siteName, site.status, site.progressUri, notificationId)
            }
    }

    /**
     * Builds a notification whose payload carries the site URL and tags it per site so it can
     * later be hidden. The id returned by the notification service is what gets stored on the
     * site.
     */
    internal fun showSiteCreatedNotification(site: AuthSite): Int {
        Sawyer.safe.d(TAG, "Showing notification for site ${site.siteName}")
        val payload = Bundle().apply {
            putString("SITE_IS_READY_NOTIFICATION_URL_KEY", site.url)
        }
        return atlassianNotificationService.showNotification(
            AtlassianNotification(
                context.getString(R.string.auth_site_created_notification_title),
                context.getString(R.string.auth_site_created_notification_desc, site.siteName),
                payload,
                AuthNotificationType.SiteIsReadyNotification,
                site.getNotificationTag()
            )
        )
    }

    /**
     * Copies the current map, replaces the entry for this cloudId and emits the new map, so
     * subscribers to other sites also receive an emission.
     */
    private fun publishNewStatus(site: AuthSite, status: SiteCreationStatus) {
        Sawyer.safe.d(TAG, "received new status for site[${site.siteName}] status[$status]")
        synchronized(siteStatusStateLock) {
            val produceMap = mutableMapOf<String, SiteCreationStatus>()
            produceMap.putAll(siteCreationStatusProducer.value)
            produceMap[site.cloudId] = status
            siteCreationStatusProducer.onNext(produceMap)
        }
    }

    private fun addSiteTrackingSubscription(subscription: SiteTrackingSubscription) {
        Sawyer.safe.d(TAG, "adding subscription $subscription")
        synchronized(activeSubscriptionAccessLock) {
            activeSubscriptions.add(subscription)
        }
    }

    private fun removeSiteTrackingSubscription(subscription: SiteTrackingSubscription) {
        Sawyer.safe.d(TAG, "removing subscription $subscription")
        synchronized(activeSubscriptionAccessLock) {
            activeSubscriptions.remove(subscription)
        }
    }

    // runs function when the site has active subscriptions, function1 otherwise
    private fun <T> doPerSiteSubscriptionAvailability(
        site: AuthSite,
        function: () -> T? = { null },
        function1: () -> T? = { null }
    ): T? {
        // The branch is chosen under the lock but run after the lock is released, so slow work
        // such as showing a notification does not block adding or removing subscriptions.
        val action = synchronized(activeSubscriptionAccessLock) {
            // Matches by cloudId only. Any number of matching subscriptions counts the same as
            // one.
            if (activeSubscriptions.filter { it.authSite.cloudId == site.cloudId }.isNotEmpty()) {
                function
            } else {
                function1
            }
        }
        return action()
    }

    private fun isJobScheduled(): Boolean {
        return authInternalSettings.getSiteTrackerJobScheduledFlag()
    }

    private fun setJobScheduled(flag: Boolean) {
        authInternalSettings.setSiteTrackerJobScheduledFlag(flag)
    }

    /**
     * Registers a job that recurs every 24 hours and needs a connected network. Its body blocks
     * until the batch-completion notifier completes.
     */
    private fun scheduleTrackerJob(policy: ExistingJobPolicy) {
        jobScheduler.scheduleRecurrent(
            JOB_IDENTIFIER,
            TimeUnit.HOURS.toMillis(24),
            null,
            JobConstraints(networkType = NetworkType.CONNECTED),
            policy
        ) {
            Sawyer.safe.d(TAG, "onStartJob called")
            // Blocks the job thread until trackerCompletionStatus completes. Because it is an
            // AsyncSubject, a job started after completion returns at once.
            getTrackerCompletedNotifier().get()
        }
        setJobScheduled(true)
        Sawyer.safe.d(TAG, "Site tracker job Scheduled")
    }

    private fun cancelTrackerJob() {
        jobScheduler.cancel(JOB_IDENTIFIER)
        setJobScheduled(false)
        Sawyer.safe.d(TAG, "Site tracker job Canceled")
    }

    /**
     * Emits statuses for one site by cloudId. Because the source is a BehaviorSubject, a new
     * subscriber first gets the latest map and so sees the site's current status at once, if one
     * has been published. Nothing is emitted until the site has an entry. Being subscribed also
     * suppresses the "site is ready" notification for that site.
     */
    override fun getSiteCreationStatus(accountRemoteId: String, site: AuthSite): Observable<SiteCreationStatus> {
        val siteTrackingSubscription = SiteTrackingSubscription(accountRemoteId, site)

        return siteCreationStatusConsumer
            //      filter for the site of interest.
            .filter { map ->
                map.containsKey(site.cloudId)
            }
            .map { map ->
                map.getValue(site.cloudId)
            }
            //      add to active subscription list
            .doOnSubscribe {
                // Registered at subscription so a Created status arriving while observed skips the
                // notification.
                addSiteTrackingSubscription(siteTrackingSubscription)
            }
            //      remove site from subscription list
            .doOnUnsubscribe {
                removeSiteTrackingSubscription(siteTrackingSubscription)
            }
    }

    /**
     * Completes when the current batch finishes, or at once if it already has.
     */
    override fun getTrackerCompletedNotifier(): Completable {
        return trackerCompletionStatus.toCompletable()
    }

    override fun dismissNotificationIfAnyForSite(site: AuthSite) {
        // An id of 0 is treated as no notification having been shown for this site.
        if (site.notificationId != 0) {
            atlassianNotificationService.hideNotification(site.notificationId, site.getNotificationTag())
        } else {
            Sawyer.safe.d(TAG, "Could not find any notification for site[${site.siteName}]")
        }
    }

    companion object {
        private const val TRACKING_WAIT_TIME_IN_SECONDS = 10L
        /**
         * Used both to schedule and to cancel the recurring job, so both calls target the same
         * job.
         */
        const val JOB_IDENTIFIER = "com.atlassian.mobilekit.module.authentication.sitetracker.job"
        /**
         * Together with the 10-second wait, this bounds how long one site is polled before it is
         * marked as failed.
         */
        private const val MAX_NO_OF_RETRIES = 40
        private const val TAG = "SiteTracker"
    }
}
