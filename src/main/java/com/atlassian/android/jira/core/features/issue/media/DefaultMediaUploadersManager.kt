/*
 * Keeps media uploaders for three attachment flows (viewing an issue, transitioning an issue, and
 * creating a draft issue) in separate maps and links each finished upload to a Jira issue. Callers
 * first call initUploader, which fetches upload credentials from the MediaStore and caches an
 * uploader under the returned key, and then call upload or getMediaUploader with a usage type that
 * resolves to that key. The uploader listeners attach each finished file through the MediaStore,
 * refresh read credentials, report analytics using metadata stored by updateTrackAttributes, and
 * push failures to a shared error flow. Draft uploads are buffered until
 * mapCreateIssueDraftTempIdToIssue names the real issue, then attached in one batch.
 */
package com.atlassian.android.jira.core.features.issue.media

import android.content.Context
import androidx.core.util.Pair
import androidx.core.util.component1
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.UpdatedItem
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.environment.EnvironmentProvider
import com.atlassian.android.jira.core.common.external.mobilekit.media.CreateIssueUsageType
import com.atlassian.android.jira.core.common.external.mobilekit.media.JiraMediaServicesUploadConfiguration
import com.atlassian.android.jira.core.common.external.mobilekit.media.JiraMediaServicesUsageType
import com.atlassian.android.jira.core.common.external.mobilekit.media.TransitionIssueUsageType
import com.atlassian.android.jira.core.common.external.mobilekit.media.ViewIssueUsageType
import com.atlassian.android.jira.core.common.external.newrelic.NewRelicLogger
import com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler.AttachmentTooLargeErrorHandler
import com.atlassian.android.jira.core.common.internal.util.rx.completable.subscribeWithNoErrorHandling
import com.atlassian.android.jira.core.features.issue.IdOrKey.IssueIdOrKey
import com.atlassian.android.jira.core.features.issue.IdOrKey.ProjectIdOrKey
import com.atlassian.android.jira.core.features.issue.editor.media.JiraMediaFilenameSanitisier
import com.atlassian.android.jira.core.features.issue.media.data.MediaStore
import com.atlassian.android.jira.core.features.issue.media.data.MediaStoreRepository
import com.atlassian.android.jira.core.features.issue.view.AnalyticAttributeMetaWithIssue
import com.atlassian.android.jira.core.features.issue.view.trackUpdatedItemNameOnly
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.mediaservices.apiclient.loaders.MediaUploader
import com.atlassian.mobilekit.module.mediaservices.apiclient.loaders.SingleCollection
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaFile
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.common.model.MediaServicesError
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import rx.Completable
import rx.Scheduler
import rx.Single
import java.util.LinkedHashMap
import java.util.UUID
import kotlinx.coroutines.CoroutineScope

/**
 * Responsible for holding the [MediaUploader] instances and returning them when they are needed.
 */
class DefaultMediaUploadersManager(
    private val context: Context,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler,
    private val atlassianUserTracking: AtlassianAnonymousTracking,
    private val mediaStore: MediaStore,
    private val jiraUserEventTracker: JiraUserEventTracker,
    private val newRelicLogger: NewRelicLogger,
    private val environmentProvider: EnvironmentProvider,
    private val useNewUploaderFlag: UseNewUploaderFlag,
    private val applicationScope: CoroutineScope
) : MediaUploadersManager {
    /**
     * Keyed by the issue id or key value; each issue gets one uploader that is reused by later
     * initViewIssueUploader calls.
     */
    private val viewIssueMediaUploaders: MutableMap<String, MediaUploader> = LinkedHashMap()

    // The key is always the project id or key
    private val transitionIssueMediaUploaders: MutableMap<String, MediaUploader> = LinkedHashMap()

    // The key is always projectTempId
    private val createIssueUploaders: MutableMap<String, ProjectDraftIssueUpload> = LinkedHashMap()

    // The value is the issue analytic meta object. It is updated as the user navigates through the edit screen
    private var issueAnalyticMetaMap: MutableMap<String, AnalyticAttributeMetaWithIssue> = LinkedHashMap()

    /**
     * With no replay and a one-slot buffer that drops the oldest item, tryEmit never suspends, so
     * the Rx callbacks can report errors without a coroutine; a slow collector only sees the
     * newest error, and errors emitted while nobody collects are lost.
     */
    private val attachMediaErrors = MutableSharedFlow<Throwable>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * The whole batch is rejected before any item starts if a single item exceeds the limit; the
     * exception carries the limit in whole megabytes, e.g. a limit of 10485760 bytes becomes 10.
     */
    override fun upload(usageType: JiraMediaServicesUsageType, mediaUploadItems: List<MediaUploadItem>, uploadSizeLimit: Long) {
        if (mediaUploadItems.any { it.size > uploadSizeLimit }) {
            throw AttachmentTooLargeErrorHandler.AttachmentTooLargeException(uploadSizeLimit / ONE_MB)
        }
        requireNotNull(getMediaUploader(usageType)) { "no uploader for $usageType" }.upload(mediaUploadItems)
    }

    /**
     * Combines uploaders from all three maps, so any pending item in any flow counts as in
     * progress.
     */
    override fun isMediaAttachmentInProgress(): Boolean =
        (viewIssueMediaUploaders.values + transitionIssueMediaUploaders.values + createIssueUploaders.values.map { it.mediaUploader })
            .any { it.hasItemsInProgress() }

    override fun attachMediaErrorFlow(): Flow<Throwable> = attachMediaErrors

    /**
     * Emits the key under which the new or cached uploader is stored; getMediaUploader uses the
     * same key, so callers must build later usage types from this value.
     */
    override fun initUploader(usageType: JiraMediaServicesUsageType): Single<String> =
            when (usageType) {
                is ViewIssueUsageType -> initViewIssueUploader(usageType.issueOrKey)
                is CreateIssueUsageType -> initCreateIssueUploader(usageType.projectIdOrKey)
                is TransitionIssueUsageType -> initTransitionIssueUploader(usageType.issueOrKey, usageType.projectIdOrKey)
            }

    /**
     * Only issues recorded here produce attachment analytics; the listeners skip tracking when no
     * entry exists for their issue.
     */
    override fun updateTrackAttributes(issueIdOrKey: String, analyticAttributeMetaWithIssue: AnalyticAttributeMetaWithIssue) {
        issueAnalyticMetaMap[issueIdOrKey] = analyticAttributeMetaWithIssue
    }

    /**
     * The uploader's pending uploads are reset and its configuration disposed before the entry is
     * removed; once it is removed, late onUploadFinish callbacks for this draft find no entry and
     * neither buffer nor attach files.
     */
    override fun resetCreateIssueUploader(id: String) {
        createIssueUploaders[id]?.let {
            val mediaUploader = it.mediaUploader
            mediaUploader.resetUploads()
            (mediaUploader.mediaServicesConfiguration as? JiraMediaServicesUploadConfiguration)?.dispose()
        }

        createIssueUploaders.remove(id)
    }

    /**
     * The flush runs straight after the mapping so that files which finished before the issue
     * existed are attached now; later uploads are flushed from the uploader's own finish callback.
     */
    override fun mapCreateIssueDraftTempIdToIssue(projectIssueDraftTempId: String, issueIdOrKey: String) {
        createIssueUploaders[projectIssueDraftTempId]?.let {
            it.mappedIssueIdOrKey = issueIdOrKey
        }
        addCompletelyUploadedProjectDraftUploadsToIssue(projectIssueDraftTempId)
    }

    /**
     * Fails until initUploader has succeeded for this key, or after a reset.
     */
    override fun getMediaUploader(usageType: JiraMediaServicesUsageType): MediaUploader = requireNotNull(
        when (usageType) {
            is ViewIssueUsageType -> viewIssueMediaUploaders[usageType.issueOrKey.value]
            is CreateIssueUsageType -> createIssueUploaders[usageType.projectIdOrKey.value]?.mediaUploader
            is TransitionIssueUsageType -> transitionIssueMediaUploaders[usageType.projectIdOrKey.value]
        })

    /**
     * The cached check and the store happen at different times, so two calls made before the first
     * credentials arrive each fetch credentials, and the later success replaces the earlier
     * uploader.
     */
    private fun initViewIssueUploader(issueIdOrKey: IssueIdOrKey): Single<String> =
        if (viewIssueMediaUploaders[issueIdOrKey.value] != null) {
            Single.just(issueIdOrKey.value)
        } else {
            val usageType = ViewIssueUsageType(issueIdOrKey)

            mediaStore.getAttachmentUploadCredentials(usageType)
                .doOnSuccess {
                    viewIssueMediaUploaders[issueIdOrKey.value] =
                            mediaUploader(usageType, it.targetCollection, issueIdOrKey)
                }
                .map { issueIdOrKey.value }
        }

    /**
     * Cached by project rather than by issue, so a later transition on another issue in the same
     * project reuses the uploader, and the issue captured by the first initialisation stays in its
     * listener for credential refresh and analytics.
     */
    private fun initTransitionIssueUploader(issueIdOrKey: IssueIdOrKey, projectIdOrKey: ProjectIdOrKey): Single<String> {
        return if (transitionIssueMediaUploaders[projectIdOrKey.value] != null) {
            Single.just(projectIdOrKey.value)
        } else {
            val usageType = TransitionIssueUsageType(issueIdOrKey, projectIdOrKey)
            mediaStore.getAttachmentUploadCredentials(usageType)
                .doOnSuccess {
                    transitionIssueMediaUploaders[projectIdOrKey.value] =
                            mediaUploader(usageType, it.targetCollection, issueIdOrKey)
                }
                .map { projectIdOrKey.value }
        }
    }

    /**
     * Serves only the view and transition flows; draft uploaders are built separately in
     * initCreateIssueUploader because their finished files must wait for an issue to exist.
     */
    private fun mediaUploader(usageType: JiraMediaServicesUsageType, targetCollection: String, issueIdOrKey: IssueIdOrKey): MediaUploader {
        val mediaServicesConfiguration = when (usageType) {
            is ViewIssueUsageType -> getMediaUploadConfiguration(usageType)
            is TransitionIssueUsageType -> getMediaUploadConfiguration(usageType)
            else -> throw Exception("usageType not supported for mediaServicesConfiguration")
        }
        return MediaUploader(
            mediaServicesConfiguration = mediaServicesConfiguration,
            mediaCollectionRequest = SingleCollection(MediaCollection(targetCollection)),
            listener = object : MediaUploader.UploaderListener {
                // Only the first element of the pair, the created file, is used; a null pair or
                // null file means nothing is attached.
                override fun onUploadFinish(uploader: MediaUploader, mediaUploadItem: MediaUploadItem, mediaFile: Pair<MediaFile?, MediaCollection?>?) {
                    mediaFile?.let { (file: MediaFile?) ->
                        file?.let {
                            // A view upload is attached directly to the issue, while a transition
                            // upload is attached through the transition-screen call keyed by
                            // project.
                            val addAttachmentCompletable = when (usageType) {
                                is ViewIssueUsageType -> mediaStore.addAttachmentToIssue(usageType.issueOrKey.value, it.id)
                                is TransitionIssueUsageType -> mediaStore.addAttachmentToIssueOnTransitionScreen(usageType.projectIdOrKey.value, it.id)
                                else -> throw Exception("usageType not supported for addAttachmentToIssue")
                            }

                            // Attaching runs first and read credentials are fetched only after it
                            // completes, so the refreshed credentials should cover the new
                            // attachment; work runs on the IO scheduler and callbacks on the main
                            // scheduler.
                            addAttachmentCompletable
                                .andThen(mediaStore.fetchIssueReadCredentials(issueIdOrKey.value))
                                .subscribeOn(ioScheduler)
                                .observeOn(mainScheduler)
                                .subscribe(subscribe@{
                                    // The item is removed from the uploader only after the
                                    // attachment has been linked, so hasItemsInProgress stays true
                                    // until then.
                                    uploader.cancelUpload(mediaUploadItem)
                                    val issueMeta = issueAnalyticMetaMap[issueIdOrKey.value] ?: return@subscribe
                                    jiraUserEventTracker.trackUpdatedItemNameOnly(issueMeta.issue, issueMeta.attributes, UpdatedItem.Name.ATTACHMENT)
                                }, {
                                    // The error is emitted before the analytics lookup, so it
                                    // reaches the flow even when no analytics metadata was
                                    // recorded.
                                    attachMediaErrors.tryEmit(it)
                                    val issueMeta = issueAnalyticMetaMap[issueIdOrKey.value] ?: return@subscribe
                                    jiraUserEventTracker.trackUpdatedItemNameOnly(
                                        issueMeta.issue,
                                        issueMeta.attributes,
                                        UpdatedItem.Name.ATTACHMENT,
                                        it.analyticErrorType()
                                    )
                                })
                        }
                    }
                }

                // User cancellations are excluded from failure analytics, and cancelUpload is also
                // called on the success path above.
                override fun onUploadError(uploader: MediaUploader, mediaServicesError: MediaServicesError, uploaderProgress: MediaUploader.UploaderProgress?, mediaUploadItem: MediaUploadItem) {
                    if (mediaServicesError != MediaServicesError.USER_CANCELLED) {
                        issueAnalyticMetaMap[issueIdOrKey.value]?.let {
                            jiraUserEventTracker.trackUpdatedItemNameOnly(
                                it.issue,
                                it.attributes,
                                UpdatedItem.Name.ATTACHMENT,
                                mediaServicesError.analyticErrorType()
                            )
                        }
                    }
                    // The default listener behaviour still runs after tracking, for every error
                    // type.
                    super.onUploadError(uploader, mediaServicesError, uploaderProgress, mediaUploadItem)
                }
            },
            itemTransformer = JiraMediaFilenameSanitisier
        )
    }

    /**
     * A fresh random id is made on every call, so each draft gets its own uploader and no cached
     * one is reused; the usage type passed to upload or getMediaUploader must carry this id as its
     * project value, because the map is keyed by the id and not by the project.
     */
    private fun initCreateIssueUploader(
        projectIdOrKey: ProjectIdOrKey
    ): Single<String> {
        val id = UUID.randomUUID().toString()
        val usageType = CreateIssueUsageType(projectIdOrKey)

        return mediaStore.getAttachmentUploadCredentials(usageType)
            .doOnSuccess { credentials ->
                createIssueUploaders[id] = ProjectDraftIssueUpload(
                    mediaUploader = MediaUploader(mediaServicesConfiguration = getMediaUploadConfiguration(usageType),
                        mediaCollectionRequest = SingleCollection(MediaCollection(credentials.targetCollection)),
                        listener = object : MediaUploader.UploaderListener {
                            override fun onUploadFinish(
                                mediaUploader: MediaUploader,
                                mediaUploadItem: MediaUploadItem,
                                mediaFile: Pair<MediaFile?, MediaCollection?>?
                            ) {
                                // The default handling runs first; afterwards the file is buffered
                                // and a flush is tried, which does nothing until the draft has
                                // been mapped to an issue.
                                super.onUploadFinish(mediaUploader, mediaUploadItem, mediaFile)

                                mediaFile?.component1()?.let { createdFile ->
                                    // createIssueUploaders[id] is null once the uploader has been reset
                                    createIssueUploaders[id]?.unhandledFinishedUploads?.add(createdFile)
                                }
                                addCompletelyUploadedProjectDraftUploadsToIssue(id)
                            }
                        },
                        itemTransformer = JiraMediaFilenameSanitisier
                    )
                )
            }
            .map { id }
    }

    /**
     * Returns early while the draft is unknown (never initialised or already reset) or not yet
     * mapped, leaving buffered files in place for a later attempt.
     */
    private fun addCompletelyUploadedProjectDraftUploadsToIssue(projectIssueDraftTempId: String) {
        val issueUpload = createIssueUploaders[projectIssueDraftTempId] ?: return
        val mappedIssueIdOrKey = issueUpload.mappedIssueIdOrKey ?: return

        val currentUploadedAndReportedReadyMediaFiles = issueUpload.unhandledFinishedAndFinalizedUploads

        // The list is read and one add call is built per file at this point, so replacing the
        // buffer afterwards does not drop files from this batch; with an empty list the merge
        // completes at once and only the credential refresh runs.
        val addAttachmentsCompletable = Completable.merge(currentUploadedAndReportedReadyMediaFiles.map {
            mediaStore.addAttachmentToIssue(mappedIssueIdOrKey, it.id)
        })

        // Adds run in parallel and read credentials are fetched only once all have succeeded; if
        // any add fails, the error goes to the error flow and the refresh is skipped.
        addAttachmentsCompletable
            .andThen(mediaStore.fetchIssueReadCredentials(mappedIssueIdOrKey))
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe({ }, { attachMediaErrors.tryEmit(it) })
        // The buffer is replaced right after subscribing rather than when the batch completes, so
        // a repeated flush does not attach the same files twice.
        issueUpload.unhandledFinishedUploads = mutableListOf()
    }

    /**
     * A new configuration object is built on each call, so every uploader owns its own
     * configuration; draft uploaders dispose of theirs in resetCreateIssueUploader.
     */
    private fun getMediaUploadConfiguration(usageType: JiraMediaServicesUsageType) =
            JiraMediaServicesUploadConfiguration(
                    usageType = usageType,
                    applicationScope = applicationScope,
                    context = context,
                    atlassianAnonymousTracking = atlassianUserTracking,
                    mediaRepository = MediaStoreRepository(mediaStore)
            )
}

/**
 * Bytes in one mebibyte (1024 × 1024), used to express the upload limit in megabytes.
 */
private const val ONE_MB = 1048576
