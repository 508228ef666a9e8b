/*
 * Uploads media items to the media service with coroutines and reports each stage to two optional
 * listeners on the main dispatcher. Calls to upload transform each item, convert it, and start one
 * deferred job per item on the IO dispatcher; the jobs are kept in a shared map that every status
 * query and cancel reads. Each job runs a fixed workflow: create uploads, chunk the file, find
 * missing chunks, send them, attach all chunks, then create the file, with progress from 0.1 to
 * 1.0 between steps. Failures are turned into MediaServicesError values before being reported and
 * rethrown.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.upload

import android.content.Context
import androidx.core.util.Pair
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaCollectionRequest
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.LegacyMediaAuthenticator
import com.atlassian.mobilekit.module.mediaservices.apiclient.loaders.MediaUploader
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaFile
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaStatus
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.JwtAuthenticateException
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.LoggingInterceptorCreator
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.MediaInterceptor
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.RetrofitCreator
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.progress.ProgressSupport
import com.atlassian.mobilekit.module.mediaservices.apiclient.uploader.MediaUploadItemTransformer
import com.atlassian.mobilekit.module.mediaservices.common.api.CollectionName
import com.atlassian.mobilekit.module.mediaservices.common.api.FileId
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator
import com.atlassian.mobilekit.module.mediaservices.common.api.OccurrenceKey
import com.atlassian.mobilekit.module.mediaservices.common.model.MediaServicesError
import com.atlassian.mobilekit.module.mediaservices.common.model.MediaServicesFileRejectedError
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.UUID
import javax.net.ssl.SSLHandshakeException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Implements MediaUploader on top of UploadService and FileChunker; it is also its own
 * CoroutineScope, so async and launch inside it run on the IO dispatcher unless a block switches
 * to main through onMain.
 */
class NewMediaUploader(
    private val context: Context,
    private val collectionRequest: MediaCollectionRequest,
    private val uploadService: UploadService,
    private val fileChunker: FileChunker,
    private val mediaUploaderEvents: MediaUploaderEvents,
    override val mediaServicesConfiguration: MediaServicesConfiguration,
    private var itemTransformer: MediaUploadItemTransformer,
    private var listener: MediaUploader.UploaderListener?,
    private val dispatcherProvider: DispatcherProvider = DispatcherProvider()
) : MediaUploader, CoroutineScope {

    /**
     * The context holds only the IO dispatcher, so coroutines started from this scope have no
     * parent job, and resetUploads cancels only the jobs stored in the map.
     */
    override val coroutineContext = dispatcherProvider.io

    /**
     * One entry per item passed to upload; the key is the converted item and the value resolves to
     * where the uploaded file lives. Entries leave only through cancelUpload or resetUploads.
     */
    private val jobs: MutableMap<NewMediaUploadItem, Deferred<FileLocator>> = mutableMapOf()
    private var internalListener: MediaUploader.InternalListener? = null

    /**
     * Reads finished jobs only, so getCompleted cannot throw here; each locator is turned into a
     * file and collection pair.
     */
    override val finalizedItems: List<Pair<MediaFile, MediaCollection>>
        get() = jobs.values.filter { it.completedSuccessfully() }
                           .map { it.getCompleted() }
                           .map { it.toPair() }

    override fun withMediaUploaderListener(uploaderListener: MediaUploader.UploaderListener?): MediaUploader {
        listener = uploaderListener
        return this
    }

    override fun withEndpoint(endpoint: MediaUploader.Endpoint): MediaUploader {
        // No-op: the endpoint isn't used by this uploader
        return this
    }

    override fun withMediaUploadItemTransformer(transformer: MediaUploadItemTransformer): MediaUploader {
        itemTransformer = transformer
        return this
    }

    private fun FileLocator.toPair(): Pair<MediaFile, MediaCollection> =
        Pair(MediaFile(this.id.toString()), MediaCollection(this.collectionName.toString()))

    /**
     * Items are converted back to the legacy type on every call, so each call builds a new list.
     */
    override fun getItems(): List<MediaUploadItem> = jobs.keys.map(NewMediaUploadItem::toLegacy)
    override fun getFinishedItems(): List<MediaUploadItem> =
        jobs.filter { it.value.completedSuccessfully() }.keys.map(NewMediaUploadItem::toLegacy).toList()

    override fun getFailedItems(): List<MediaUploadItem> =
        jobs.filter { it.value.completedUnsuccessfully() }.keys.map(NewMediaUploadItem::toLegacy).toList()

    /**
     * A deferred that ended with an exception also reports isCancelled, so success means completed
     * with neither an exception nor a cancel.
     */
    private fun Deferred<*>.completedSuccessfully(): Boolean =
        this.isCompleted && !this.isCancelled

    /**
     * Covers both explicit cancels and jobs that failed with an exception.
     */
    private fun Deferred<*>.completedUnsuccessfully(): Boolean =
        this.isCompleted && this.isCancelled

    override fun getMediaCollection(): MediaCollection? {
        // Blocks the calling thread until the collection request calls back, so calling this on
        // the main thread stalls it for that long.
        val collectionName = runBlocking { resolveCollection()?.toString() }
        return collectionName?.let(::MediaCollection)
    }

    @Suppress("EmptyFunctionBlock")
    override fun upload(mediaUploadItems: List<MediaUploadItem>) {
        // The transformer runs before conversion, so the stored keys and all progress events
        // describe the transformed items, while the start and finish notifications below get the
        // original list.
        val transformedMediaUploadItems = mediaUploadItems.map(itemTransformer::transform)
        // Each item gets its own coroutine, and each one resolves the collection again before it
        // starts its workflow.
        val deferred = transformedMediaUploadItems.map(MediaUploadItem::toNew).associateWith {
            async {
                upload(context, it, resolveCollection())
            }
        }

        // Jobs are stored after they have started, so a very fast job can finish before it appears
        // in the map.
        jobs.putAll(deferred)

        // Start and finish notices are sent only while a listener is set, because both helpers are
        // extensions called through listener?.
        launch {
            onMain { listener?.notifyUploadsStarted(this@NewMediaUploader, mediaUploadItems) }
            // awaitAll throws as soon as any job fails or is cancelled; runCatching turns that
            // into null, so a batch with any failure never gets the batch-finished notice, though
            // each failed item is still reported on its own.
            val backgroundResults = runCatching { deferred.values.awaitAll() }.getOrNull()
            backgroundResults?.let {
                onMain { listener?.notifyUploadsFinished(this@NewMediaUploader, mediaUploadItems, backgroundResults) }
            }
        }
    }

    override fun upload(mediaUploadItem: MediaUploadItem) {
        upload(listOf(mediaUploadItem))
    }

    /**
     * Finalizing needs no separate step, because the workflow already creates the file at its end.
     */
    override fun uploadAndFinalize(mediaUploadItem: MediaUploadItem) {
        upload(mediaUploadItem)
    }

    override fun uploadAndFinalize(mediaUploadItems: List<MediaUploadItem>) {
        upload(mediaUploadItems)
    }

    override fun cancelUpload(mediaUploadItem: MediaUploadItem) {
        // Looks the job up by a newly converted item, so it is found only if that item equals the
        // stored key; the internal listener is told about the removal even when nothing was found.
        jobs.remove(mediaUploadItem.toNew())?.cancel()
        internalListener?.onUploadItemRemoved(mediaUploadItem)
    }

    override fun resetUploads() {
        // Cancels every stored job before clearing, so no job keeps running without a map entry.
        jobs.values.forEach(Deferred<*>::cancel)
        jobs.clear()
        internalListener?.onUploadsReset()
    }

    override fun setMediaUploaderInternalListener(internalListener: MediaUploader.InternalListener?) {
        this.internalListener = internalListener
    }

    override fun checkForFinishedOrEmptyUploads() {
        // Empty wins over finished. Otherwise the finish notice fires only when every stored item
        // succeeded; for example, with 3 items of which 2 are done, nothing is sent.
        when {
            getItems().isEmpty() -> internalListener?.onUploadsEmpty()
            getItems().size == getFinishedItems().size -> {
                internalListener?.onUploadsFinished(getFinishedItems(), finalizedItems)
                // The !! relies on every pair built by toPair having a non-null file.
                listener?.onUploadsDone(this, getFinishedItems(), finalizedItems.map { it.first!! })
            }
        }
    }

    override fun hasItemsInProgress(): Boolean {
        // True while any job is still running; cancelled or failed jobs count as not in progress.
        return jobs.values.any(Deferred<*>::isActive)
    }

    override fun getUniqueIdFor(mediaUploadItem: MediaUploadItem): String {
        return mediaUploadItem.key
    }

    /**
     * Runs the workflow for a single item and turns its outcome into listener callbacks and
     * tracking events, then returns the locator or rethrows the original failure.
     */
    internal suspend fun upload(
        context: Context,
        uploadItem: NewMediaUploadItem,
        collection: CollectionName? = null
    ): FileLocator {
        val legacyUploadItem = uploadItem.toLegacy()
        // Start callbacks run on main and complete before any network work begins, so listeners
        // always see the start before the first progress update.
        onMain {
            internalListener?.onUploadStart(legacyUploadItem)
            listener?.onUploadStart(this@NewMediaUploader, legacyUploadItem)
            mediaUploaderEvents.commenced(legacyUploadItem)
        }

        var result: FileLocator? = null
        var workflowError: Throwable? = null
        // Reuses the batch workflow with a one-item list; getValue works because the batch result
        // is keyed by the same item objects it was given.
        runCatching {
            upload(context, listOf(uploadItem), collection).getValue(uploadItem)
        }.onSuccess {
            result = it
        }.onFailure {
            workflowError = it
        }

        result?.let {
            onMain {
                onUploadSucceeded(this@NewMediaUploader, legacyUploadItem, it)
            }
        }

        workflowError?.let {
            // Network-level failures map to NETWORK_ERROR, HTTP 403 to AUTHENTICATION_ERROR and
            // any other HTTP status to API_ERROR, with the status stored on the error; anything
            // unlisted becomes UNKNOWN.
            val errorState = when (it) {
                is ConnectException, is SSLHandshakeException, is SocketTimeoutException, is UnknownHostException ->
                    MediaServicesError.NETWORK_ERROR
                is HttpException -> {
                    val errorCode = it.code()
                    val httpError = if (errorCode == HttpURLConnection.HTTP_FORBIDDEN) {
                        MediaServicesError.AUTHENTICATION_ERROR
                    } else {
                        MediaServicesError.API_ERROR
                    }
                    httpError.apply { this.errorCode = errorCode }
                }
                is JwtAuthenticateException -> MediaServicesError.JWT_REQUEST_FAILED
                is MediaServicesFileRejectedError -> MediaServicesError.FILE_REJECTED
                else -> MediaServicesError.UNKNOWN
            }
            // Only Exceptions are attached; a Throwable that is an Error is still reported, but
            // without a cause.
            if (it is Exception) {
                errorState.exception = it
            }

            onMain {
                onUploadFailed(this@NewMediaUploader, errorState, legacyUploadItem)
            }
        }

        // Throwing makes the deferred fail, which is what getFailedItems and the batch await in
        // upload depend on; AssertionError is only a fallback for when neither a result nor an
        // error was recorded.
        return result ?: throw (workflowError ?: AssertionError())
    }

    // Runs the whole upload workflow for a batch of items, reporting progress after each step
    @Suppress("MagicNumber")
    internal suspend fun upload(
        context: Context,
        uploadItems: List<NewMediaUploadItem>,
        collection: CollectionName? = null
    ): Map<NewMediaUploadItem, FileLocator> {

        // Items are keyed by file id, so two items with the same id collapse into one, and only
        // the last one is uploaded.
        val mediaFiles = uploadItems.associateBy { it.fileId }
        val uploadFileIdsAndDescriptorsMap = mediaFiles.toFileIdsAndDescriptorsMap(collection)

        uploadItems.forEach { triggerProgress(it, 0.1) }

        val createdUploads = uploadService.createUploads(uploadFileIdsAndDescriptorsMap, collection)
        // Any rejection aborts the whole batch before any file is read.
        processRejectedFiles(createdUploads.rejected ?: emptyList())

        val createdUploadsMap = createdUploads.asMap()

        uploadItems.forEach { triggerProgress(it, 0.2) }

        // Opens and chunks each file's stream against the upload created for it; getValue throws
        // if the service returned no upload for a file id.
        val chunks = mediaFiles.mapValues { (key, mediaUri) ->
            fileChunker.chunk(
                mediaUri.mediaUri.openInputStream(context),
                createdUploadsMap.getValue(key)
            ).also { triggerProgress(mediaUri, 0.3) }
        }

        val nonExistentChunks = chunks.mapValues { (key, chunks) ->
            uploadService.determineNonExistentChunks(chunks, createdUploadsMap.getValue(key))
                .also { triggerProgress(mediaFiles.getValue(key), 0.4) }
        }

        // Re-keys the missing-chunk lists from file id to item, so each chunk can be traced back
        // to the item whose bytes it holds.
        val nonExistentChunksFiltered = nonExistentChunks.mapKeys { mediaFiles.getValue(it.key) }

        // Bytes are wrapped in lazy, so a chunk is read from its item only when the upload service
        // asks for it, rather than all files being loaded into memory up front.
        val chunkAndBytes = nonExistentChunksFiltered.reverseAndFlattenValues().mapValues { (chunk, item) ->
            lazy {
                chunk.readChunkBytes(item, context)
            }
        }

        // Progress is reported per step only; byte-level progress of sending the chunks isn't tracked
        uploadItems.forEach { triggerProgress(it, 0.6) }
        uploadService.upload(chunkAndBytes)

        uploadItems.forEach { triggerProgress(it, 0.7) }
        // Attaches every chunk of each file, not only the ones sent in this run, because chunks
        // the service already had are still part of the file.
        chunks.forEach { (key, chunk) ->
            uploadService.addChunksToUpload(key, createdUploadsMap.getValue(key), chunk)
                .also { triggerProgress(mediaFiles.getValue(key), 0.8) }
        }

        // Keyed by the file ids returned from file creation
        val fileIds = mediaFiles.mapKeys { (key, mediaUri) ->
            uploadService.createFile(
                key,
                createdUploadsMap.getValue(key),
                collection,
                uploadFileIdsAndDescriptorsMap[key]?.occurrenceKey?.let(::OccurrenceKey),
                mediaUri.mediaUri.name
            ).also { triggerProgress(mediaUri, 0.9) }
        }

        // Builds a locator from each returned file id and the collection, then swaps the keys back
        // to the items; if two calls returned the same id, mapKeys keeps only the last.
        return fileIds.mapValues { (fileId, _) ->
            FileLocator(
                id = fileId.value,
                collectionName = collection?.value
            )
        }.mapKeys {
            fileIds.getValue(it.key)
        }.also {
            it.keys.forEach { uploadItem ->
                triggerProgress(uploadItem, 1.0)
            }
        }
    }

    // Maps every element of each value back to the key it was listed under
    private fun <K, V> Map<K, Iterable<V>>.reverseAndFlattenValues(): Map<V, K> {
        // If the same value appears under several keys, the key seen last wins; an empty map gives
        // an empty result.
        val finalMap = mutableMapOf<V, K>()
        forEach { (key, values) ->
            values.forEach {
                finalMap[it] = key
            }
        }
        return finalMap
    }

    /**
     * Only the first rejection decides which error is thrown; a size-limit rejection carries the
     * size and limit, and any other kind carries just its code.
     */
    private fun processRejectedFiles(rejectedFiles: List<CreatedUploads.RejectedTouchFile>) {
        when {
            rejectedFiles.isNotEmpty() -> {
                when (val error = rejectedFiles.first().error) {
                    is UploadRejectionError.FileSizeLimit -> {
                        throw MediaServicesFileRejectedError.FileSizeLimitError(error.size, error.limit)
                    }

                    else -> {
                        throw MediaServicesFileRejectedError.UnknownFileRejectionError(error.code)
                    }
                }
            }
        }
    }

    private fun Map<FileId, NewMediaUploadItem>.toFileIdsAndDescriptorsMap(
        collection: CollectionName?
    ): Map<FileId, FileDescriptor> {
        // Each descriptor gets the file id, the collection name and the item's size; an occurrence
        // key is a new random UUID only when a collection is given, otherwise it stays null, and
        // createFile later reads the same key back.
        return mapValues { (key, uploadItem) ->
            FileDescriptor(
                key.toString(),
                collection?.value,
                collection?.let {
                    UUID.randomUUID().toString()
                },
                size = uploadItem.mediaUri.size
            )
        }
    }

    /**
     * Suspends until the collection request invokes its callback. The callback must fire exactly
     * once: if it never fires, the caller waits forever, and a second call makes resume throw.
     */
    private suspend fun resolveCollection(): CollectionName? = suspendCoroutine { continuation ->
        collectionRequest.collectionRequest { collectionName -> continuation.resume(collectionName) }
    }

    /**
     * Each progress report switches to main and waits for the listeners, so slow listeners slow
     * the upload itself.
     */
    private suspend fun triggerProgress(newMediaUploadItem: NewMediaUploadItem, progress: Double) =
        onMain { progressUpdate(newMediaUploadItem, progress, this@NewMediaUploader) }

    private suspend fun <T> onMain(block: suspend CoroutineScope.() -> T): T =
        withContext(dispatcherProvider.main, block)

    /**
     * Every progress report carries the UPLOADING status; the final 1.0 report comes from here
     * too, and the finish callback follows separately.
     */
    private fun progressUpdate(newMediaUploadItem: NewMediaUploadItem, progress: Double, mediaUploader: MediaUploader) {
        val mediaUploadItem = newMediaUploadItem.toLegacy()
        val uploaderProgress = MediaUploader.UploaderProgress(MediaStatus.UPLOADING, progress)
        internalListener?.onUploadProgress(uploaderProgress, mediaUploadItem)
        listener?.onUploadProgress(mediaUploader, uploaderProgress, mediaUploadItem)
    }

    /**
     * The internal listener gets the pair as built, while the public listener gets a copy typed
     * with nullable members.
     */
    private fun onUploadSucceeded(mediaUploader: MediaUploader, mediaUploadItem: MediaUploadItem, fileLocator: FileLocator) {
        val mediaFile = fileLocator.toPair()
        internalListener?.onUploadFinish(mediaUploadItem, mediaFile)
        listener?.onUploadFinish(mediaUploader, mediaUploadItem, Pair<MediaFile?, MediaCollection?>(mediaFile.first, mediaFile.second))
    }

    private fun onUploadFailed(mediaUploader: MediaUploader, mediaServicesError: MediaServicesError, mediaUploadItem: MediaUploadItem) {
        // Failure progress is built with the FAILED status and no progress value.
        val uploaderProgress = MediaUploader.UploaderProgress(MediaStatus.FAILED)
        internalListener?.onUploadError(mediaServicesError, uploaderProgress, mediaUploadItem)
        listener?.onUploadError(mediaUploader, mediaServicesError, uploaderProgress, mediaUploadItem)
    }

    /**
     * The internal listener is told about the added items; the receiver listener itself is not
     * called.
     */
    private fun MediaUploader.UploaderListener.notifyUploadsStarted(mediaUploader: MediaUploader, mediaUploadItems: List<MediaUploadItem>) {
        internalListener?.onUploadItemsAdded(mediaUploadItems)
    }

    private fun MediaUploader.UploaderListener.notifyUploadsFinished(
        mediaUploader: MediaUploader,
        mediaUploadItems: List<MediaUploadItem>,
        fileLocators: List<FileLocator>
    ) {
        internalListener?.onUploadsFinished(mediaUploadItems, fileLocators.map { it.toPair() })
        // onUploadsDone is called on the receiver listener with one file per locator, in the same
        // order as the items.
        onUploadsDone(mediaUploader, mediaUploadItems, fileLocators.map { MediaFile(it.id.value) })
    }

    companion object Factory {
        private const val UPLOADER_VERSION = 2

        /**
         * Builds the full network stack from the configuration: authenticator and interceptor,
         * then Retrofit with progress and logging support, then the upload service, and passes it
         * to the constructor with tracking events tagged with UPLOADER_VERSION.
         */
        fun create(
            mediaServicesConfiguration: MediaServicesConfiguration,
            mediaCollectionRequest: MediaCollectionRequest,
            itemTransformer: MediaUploadItemTransformer,
            listener: MediaUploader.UploaderListener?
        ): NewMediaUploader {
            val context = mediaServicesConfiguration.context
            val anonymousTracking = mediaServicesConfiguration.atlassianAnonymousTracking
            val authenticator = LegacyMediaAuthenticator(mediaServicesConfiguration)
            val interceptor = MediaInterceptor(anonymousTracking, authenticator, mediaServicesConfiguration)
            val progressSupport = ProgressSupport()
            val loggingInterceptorCreator = LoggingInterceptorCreator()
            val retrofitCreator = RetrofitCreator(interceptor, progressSupport, loggingInterceptorCreator)
            val uploadService = UploadService(retrofitCreator)
            val fileChunker = FileChunker()
            return NewMediaUploader(
                context = context,
                collectionRequest = mediaCollectionRequest,
                uploadService = uploadService,
                fileChunker = fileChunker,
                mediaUploaderEvents = MediaUploaderEvents(
                    mediaServicesConfiguration.atlassianAnonymousTracking,
                    uploaderVersion = UPLOADER_VERSION
                ),
                mediaServicesConfiguration = mediaServicesConfiguration,
                itemTransformer = itemTransformer,
                listener = listener
            )
        }
    }
}
