/*
 * Runs the attachment filmstrip for an issue. It ties a MediaRecyclerViewController to an attached
 * MediaRecyclerView, feeds it from the issue's read-credential stream, deletes attachments through
 * MediaStore, and publishes a debounced attachment count. manage builds the controller and
 * configuration for an existing issue, attach(usageType) adds an uploader, and subscribeToUpdates
 * shows the filmstrip and starts streaming items. The methods share several pieces of state: the
 * media-id-to-attachment-id map, the pendingDeletes counter, the controller's item count and the
 * current issue key. The view and issue uploaders only take effect after manage has created a
 * controller, and dispose cancels all work.
 */
package com.atlassian.android.jira.core.features.issue.media

import android.content.Context
import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.UpdatedItem
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.environment.EnvironmentProvider
import com.atlassian.android.jira.core.common.external.mobilekit.media.CreateIssueUsageType
import com.atlassian.android.jira.core.common.external.mobilekit.media.JiraMediaServicesUsageType
import com.atlassian.android.jira.core.common.external.mobilekit.media.TransitionIssueUsageType
import com.atlassian.android.jira.core.common.external.mobilekit.media.ViewIssueUsageType
import com.atlassian.android.jira.core.common.external.newrelic.NewRelicLogger
import com.atlassian.jira.infrastructure.model.error.toErrorCollectionException
import com.atlassian.jira.infrastructure.model.error.toErrorString
import com.atlassian.android.jira.core.common.internal.util.android.JiraViewUtils
import com.atlassian.android.jira.core.common.internal.util.rx.plusAssign
import com.atlassian.android.jira.core.common.internal.util.rx.observable.subscribeWithNoErrorHandling
import com.atlassian.android.jira.core.features.issue.media.data.MediaStore
import com.atlassian.android.jira.core.features.issue.view.AppTypeInfoProvider
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.module.mediaservices.apiclient.loaders.MediaUploader
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaFile
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaItem
import com.atlassian.mobilekit.module.mediaservices.embed.controller.MediaRecyclerViewController
import com.atlassian.mobilekit.module.mediaservices.embed.view.MediaRecyclerView
import com.google.android.material.snackbar.Snackbar
import retrofit2.HttpException
import rx.Observable
import rx.Scheduler
import rx.subjects.BehaviorSubject
import rx.subscriptions.CompositeSubscription
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit
import kotlin.math.max

class DefaultMediaViewManager(
    private val context: Context,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler,
    private val atlassianUserTracking: AtlassianAnonymousTracking,
    private val jiraUserEventTracker: JiraUserEventTracker,
    private val mediaStore: MediaStore,
    private val mediaUploadersManager: MediaUploadersManager,
    private val newRelicLogger: NewRelicLogger,
    private val environmentProvider: EnvironmentProvider,
    private val appTypeInfoProvider: AppTypeInfoProvider
) : MediaViewManager {
    /**
     * The three composites are kept apart so that clearing one kind of work leaves the others
     * running. subscribeToUpdates clears only the streams, each fetch clears only the previous
     * fetch, and deletes are cancelled only by dispose.
     */
    private val streamSubs = CompositeSubscription()
    private val fetchSubs = CompositeSubscription()
    private val deleteSubs = CompositeSubscription()
    /**
     * Callbacks collect here across fetches. A newer fetch cancels an older one, so callbacks
     * queued for the older fetch still run when the newest fetch finishes.
     */
    private var pendingFetchCallbacks = mutableListOf<() -> Unit>()
    private var mediaRecyclerViewController: MediaRecyclerViewController? = null
    private var mediaRecyclerView: MediaRecyclerView? = null
    /**
     * Held only so dispose can dispose it.
     */
    private var mediaConfiguration: JiraMediaServicesConfiguration? = null
    /**
     * While this is null, fetch does nothing, subscribeToUpdates starts no stream and the count
     * comes from the draft formula.
     */
    private var issueIdOrKey: String? = null

    /**
     * Counts deletes in flight, starting at 0. The count streams subtract it so a removed item
     * stops being counted at once.
     */
    internal val pendingDeletes = BehaviorSubject.create<Int>(0)

    /**
     * Holds the latest item count reported by whichever controller is current.
     */
    private val attachmentCount = BehaviorSubject.create<Int>(0)
    /**
     * Maps media item ids to attachment ids and is replaced on each stream emission. Items missing
     * from it are never sent for deletion.
     */
    private var attachments: Map<String, Long> = emptyMap()
    /**
     * Starts false, so the first stream emission turns item removal off until setAllowRemove(true)
     * is called.
     */
    private val enableRemovals = BehaviorSubject.create<Boolean>(false)

    /**
     * A RecyclerView that is not a MediaRecyclerView is ignored, and the previous view is kept.
     */
    override fun attach(recyclerView: RecyclerView) {
        if (recyclerView is MediaRecyclerView) {
            mediaRecyclerView = recyclerView
        }
    }

    /**
     * A usage type that matches none of these branches has no effect.
     */
    override fun attach(usageType: JiraMediaServicesUsageType) {
        when (usageType) {
            is ViewIssueUsageType -> attachViewIssueUploader(usageType)
            is CreateIssueUsageType -> attachCreateIssueUploader(usageType)
            is TransitionIssueUsageType -> attachTransactionScreenIssueUploader(usageType)
        }
    }

    /**
     * Sets the issue key first; that switches fetch, the update stream and the count stream into
     * issue mode. Each call builds a new configuration and controller.
     */
    override fun manage(issueIdOrKey: String) {
        this.issueIdOrKey = issueIdOrKey

        val config = getMediaConfiguration(issueIdOrKey)

        val controller = MediaRecyclerViewController(config)
        controller.withFilmstripItemListener(
            DefaultFilmStripItemListener(jiraUserEventTracker, config, appTypeInfoProvider)
        )

        controller.setOnItemCountChangeListener {
            attachmentCount.onNext(it)
        }

        // Only the starting state. Every stream emission overrides it with the enableRemovals
        // value.
        controller.setExistingItemRemovalEnabled(true)

        // Runs when the user removes an item in the filmstrip. An item with no known attachment id
        // is dropped from the view but not deleted on the server.
        controller.setOnItemRemovedListener { item->
            val attachmentId = attachments[item.mediaItem.id]
            if (attachmentId != null) {
                // Incremented before the request, so the published count drops right away.
                pendingDeletes.onNext(pendingDeletes.value + 1) // Mark pending

                deleteSubs += mediaStore.deleteAttachment(attachmentId.toString())
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
                    .subscribe(
                        {
                            jiraUserEventTracker.trackEvent(
                                screen = AnalyticsScreenTypes.ViewIssue,
                                action = AnalyticAction.Updated(AnalyticSubject.ISSUE),
                                updatedItems = listOf(UpdatedItem(UpdatedItem.Name.ATTACHMENT))
                            )

                            // The decrement waits until the refetch completes, so the count does
                            // not bounce back. Example: 3 items, delete one, pending 1 gives 2;
                            // after the refetch the server has 2 and pending 0 still gives 2.
                            fetch { pendingDeletes.onNext(pendingDeletes.value - 1) }
                        },
                        { exception ->
                            jiraUserEventTracker.trackOperationalEvent(
                                screen = AnalyticsScreenTypes.ViewIssue,
                                action = AnalyticAction.Updated(AnalyticSubject.ISSUE, exception.analyticErrorType()),
                                updatedItems = listOf(UpdatedItem(UpdatedItem.Name.ATTACHMENT))
                            )

                            // On failure the decrement happens at once, and the refetch below
                            // brings the item list back in line with the server.
                            pendingDeletes.onNext(pendingDeletes.value - 1)
                            mediaRecyclerView?.also { recyclerView ->
                                when {
                                    // A 403 gets the permission message. Any other error shows the
                                    // server's error text if one can be extracted, or else a
                                    // generic message.
                                    exception is HttpException && exception.code() == HttpURLConnection.HTTP_FORBIDDEN -> {
                                        JiraViewUtils.makeSnackbar(
                                            recyclerView,
                                            R.string.error_jira_permission,
                                            Snackbar.LENGTH_LONG
                                        ).show()
                                    }
                                    else -> {
                                        val message = exception.toErrorCollectionException().toErrorString()
                                        if (message != null) {
                                            JiraViewUtils.makeSnackbar(recyclerView, message, Snackbar.LENGTH_LONG).show()
                                        } else {
                                            JiraViewUtils.makeSnackbar(
                                                recyclerView,
                                                R.string.error_unexpected,
                                                Snackbar.LENGTH_LONG
                                            ).show()
                                        }
                                    }
                                }
                            }

                            fetch()
                        }
                    )
            }
        }

        // Stored only after every listener is set, so the view and transition uploaders can attach
        // to it from here on.
        mediaRecyclerViewController = controller
    }

    override fun subscribeToUpdates() {
        // Clearing prevents duplicate subscriptions on repeat calls. Delete requests are kept in
        // their own composite, so they keep running.
        streamSubs.clear()

        // The filmstrip is shown only when both a view and a controller exist.
        mediaRecyclerView?.let { recyclerView ->
            mediaRecyclerViewController?.showFilmstrip(recyclerView, false)
        }

        // Copied to a local value because the property is mutable. Without an issue key no item
        // stream starts.
        val idOrKey = issueIdOrKey
        if (idOrKey != null) {
            // Re-emits when either the credentials or the removal flag change; repeated equal
            // credentials are dropped first.
            streamSubs += Observable.combineLatest(
                mediaStore.getIssueReadCredentialsStream(idOrKey)
                    .distinctUntilChanged(),
                enableRemovals
            ) { items, removeEnabled -> items to removeEnabled }
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribeWithNoErrorHandling { (credential, removeEnabled) ->
                    mediaRecyclerViewController?.also { controller ->
                        attachments = credential?.mediaIdToAttachmentId.orEmpty()
                        // A null credential passes null to replaceMediaItems. Each attachment id
                        // otherwise becomes a MediaFile paired with an empty-named collection.
                        val mediaItems = credential?.attachments?.let { asAttachmentPairs(it) }
                        controller.replaceMediaItems(mediaItems)
                        // A null flag is treated as removal disabled.
                        controller.setExistingItemRemovalEnabled(removeEnabled ?: false)
                    }
                }
        }
    }

    // The count is debounced to avoid jumpy numbers
    override fun mediaItemsCountStream(): Observable<Int> =
        (if (issueIdOrKey == null) issueDraftItemCount() else issueMediaItemCount())
            .debounce(100, TimeUnit.MILLISECONDS)

    /**
     * Clearing deleteSubs also cancels deletes still in flight. The view reference is dropped
     * here, so the snackbars after a later delete have no view to show on.
     */
    override fun dispose() {
        fetchSubs.clear()
        streamSubs.clear()
        deleteSubs.clear()
        mediaConfiguration?.dispose()

        mediaRecyclerView = null
    }

    /**
     * Allows media assets to be removed from the list of attachments.
     */
    override fun setAllowRemove(allowRemove: Boolean) {
        // Reaches the controller through the combineLatest in subscribeToUpdates, so it applies
        // only once the credential stream has emitted.
        enableRemovals.onNext(allowRemove)
    }

    override fun fetch() {
        fetch(null)
    }

    /**
     * Uses the same delete-then-refetch counting as the filmstrip removal listener, but sends no
     * analytics and shows no snackbars. Unknown media ids return before anything is counted.
     */
    override fun remove(mediaItem: MediaItem) {
        val attachmentId = attachments[mediaItem.id] ?: return
        pendingDeletes.onNext(pendingDeletes.value + 1)
        deleteSubs += mediaStore.deleteAttachment(attachmentId.toString())
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                { fetch { pendingDeletes.onNext(pendingDeletes.value - 1) } },
                {
                    pendingDeletes.onNext(pendingDeletes.value - 1)
                    fetch()
                }
            )
    }

    /**
     * Without an issue key the callback is neither queued nor run. onErrorComplete turns a failed
     * fetch into completion, so queued callbacks, and with them the pending-delete decrements,
     * still run.
     */
    private fun fetch(onFetchComplete: (() -> Unit)?) {
        issueIdOrKey?.also { issueKey ->
            onFetchComplete?.let { pendingFetchCallbacks.add(it) }
            fetchSubs.clear()
            fetchSubs += mediaStore.fetchIssueReadCredentials(issueKey)
                .onErrorComplete()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe {
                    // The list is swapped before the callbacks run, so any fetch started by a
                    // callback queues into the fresh list.
                    val callbacks = pendingFetchCallbacks
                    pendingFetchCallbacks = mutableListOf()
                    callbacks.forEach { it() }
                }
        }
    }

    /**
     * Takes the larger of the server count and the controller count, minus pending deletes,
     * floored at 0. Example: server 3, controller 4, pending 1 gives max(3, 4) - 1 = 3. Which
     * formula applies is decided when mediaItemsCountStream is called.
     */
    private fun issueMediaItemCount() = Observable.combineLatest(
        mediaStore.getIssueReadCredentialsStream(issueIdOrKey.orEmpty()).map { it.attachments.size },
        attachmentCount,
        pendingDeletes
    ) { issueAttachmentCount, mediaAttachmentCount, pendingDeletedCount ->
        val total = max(issueAttachmentCount, mediaAttachmentCount)
        max(0, total - pendingDeletedCount)
    }

    /**
     * Uses the controller count minus pending deletes, floored at 0. For example, 2 items with 3
     * pending gives 0.
     */
    private fun issueDraftItemCount() = Observable.combineLatest(
        attachmentCount,
        pendingDeletes
    ) { issueAttachmentCount, pendingDeletedCount ->
        max(0, issueAttachmentCount - pendingDeletedCount)
    }

    /**
     * Overwrites the stored reference, so dispose reaches only the most recent configuration.
     */
    private fun getMediaConfiguration(idOrKey: String): MediaServicesConfiguration {
        val config = JiraMediaServicesConfiguration(
            idOrKey,
            context,
            ioScheduler,
            mainScheduler,
            atlassianUserTracking,
            mediaStore,
            newRelicLogger,
            environmentProvider
        )

        mediaConfiguration = config

        return config
    }

    private fun asAttachmentPairs(ids: List<String>) = ids.map {
        Pair.create<MediaItem, MediaCollection>(MediaFile(it), MediaCollection(""))
    }

    /**
     * Does nothing if manage has not created a controller yet. requireNotNull throws if the
     * manager has no uploader for this usage type.
     */
    private fun attachViewIssueUploader(usageType: ViewIssueUsageType) {
        mediaRecyclerViewController?.also { controller ->
            controller.addMediaUploader(
                requireNotNull(mediaUploadersManager.getMediaUploader(usageType)),
                null
            )
        }
    }

    /**
     * Follows the same rules as the view-issue uploader: it needs an existing controller and a
     * non-null uploader.
     */
    private fun attachTransactionScreenIssueUploader(usageType: TransitionIssueUsageType) {
        mediaRecyclerViewController?.also { controller ->
            controller.addMediaUploader(
                requireNotNull(mediaUploadersManager.getMediaUploader(usageType)),
                null
            )
        }
    }

    /**
     * Builds a controller from the uploader's own configuration and replaces any controller made
     * by manage. That controller gets no removal listener, so filmstrip removals here trigger no
     * server delete.
     */
    private fun attachCreateIssueUploader(usageType: CreateIssueUsageType) {
        val mediaUploader: MediaUploader = requireNotNull(mediaUploadersManager.getMediaUploader(usageType))

        val controller = MediaRecyclerViewController(mediaUploader.mediaServicesConfiguration)
        controller.addMediaUploader(mediaUploader, null)
        controller.setOnItemCountChangeListener {
            attachmentCount.onNext(it)
        }
        mediaRecyclerViewController = controller

        // Shows the filmstrip if a view is attached. The item stream only starts if an issue key
        // was set by manage.
        subscribeToUpdates()
    }
}
