package com.atlassian.editor.media

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.editor.BatchResolver
import com.atlassian.mobilekit.module.mediaservices.apiclient.item.MediaFile
import com.atlassian.mobilekit.module.mediaservices.apiclient.items.MetadataService
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator
import kotlinx.coroutines.CompletableDeferred

/**
 * Provides a functionality to collect multiple metadata requests from *Media* nodes for a limited time.
 *
 * The collected requests are resolved together in one batch.
 */
internal class BatchMetadataService(
    dispatcherProvider: DispatcherProvider = DispatcherProvider(),
    private val resolver: MetadataService,
    batchResolveWaitMs: Long = 50L,
    batchResolveLongWaitMs: Long = 500L,
) : BatchResolver<FileLocator, MediaFile>(
    dispatcherProvider,
    batchResolveWaitMs,
    batchResolveLongWaitMs
) {

    suspend fun resolve(fileLocator: FileLocator): Result<MediaFile> {
        return enqueueRequest(fileLocator)
    }

    /**
     * Every deferred in toResolve is completed. Locators with a server result get it; the rest
     * fail.
     */
    override suspend fun processBatchRequest(
        toResolve: Map<FileLocator, List<CompletableDeferred<MediaFile>>>
    ) {
        val mediaMap = resolver.get(toResolve.keys)

        // A copy of the keys. Each locator that gets a result is removed, so what remains had no
        // reply from the server.
        val locators = toResolve.keys.toMutableSet()
        try {
            for ((locator, metadata) in mediaMap) {
                val pendingMediaNotificationSubjects = toResolve[locator]

                pendingMediaNotificationSubjects?.forEach { it.complete(metadata) }
                locators.remove(locator)
            }
        } catch (e: Exception) {
            toResolve.values.flatten().forEach { it.completeExceptionally(e) }
        }

        // Consumers whose locators got no result from the server are notified with an error
        if (locators.isNotEmpty()) {
            // Deferreds already failed by the catch above stay as they are.
            locators.forEach { locator ->
                toResolve[locator]?.forEach {
                    it.completeExceptionally(Exception("No response from server for this FileLocator"))
                }
            }
        }
    }
}
