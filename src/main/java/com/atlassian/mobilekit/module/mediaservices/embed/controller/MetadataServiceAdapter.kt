/*
 * Fetches one file's metadata off the main thread and reports the outcome on the main thread.
 * fetch launches a coroutine on the IO dispatcher. It builds a locator from the file id and the
 * optional collection name, queries MetadataService, and passes a new MediaFile built from the
 * result to onSuccess. Any throwable goes to onFailure, wrapped with the file's analyticsId and
 * the collection name. The latest job is kept so cancel can stop it.
 */
package com.atlassian.mobilekit.module.mediaservices.embed.controller

import com.atlassian.mobilekit.module.mediaservices.apiclient.items.MetadataService
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaFile
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class MetadataServiceAdapter(
    private val metadataService: MetadataService,
    private val mediaFile: MediaFile,
    private val mediaCollection: MediaCollection?,
    private val listener: Listener
) : CoroutineScope {

    /**
     * Holds only the most recent launch. A second fetch replaces this reference without cancelling
     * the earlier job.
     */
    private var job: Job? = null

    interface Listener {
        fun onSuccess(mediaFile: MediaFile)
        fun onFailure(throwable: Throwable)
    }

    // TODO Could inject as constructor parameter
    override val coroutineContext = Dispatchers.IO

    fun fetch() {
        job = launch {
            try {
                val fileLocator = FileLocator(
                    mediaFile.id,
                    mediaCollection?.name
                )
                val result = metadataService.get(listOf(fileLocator))
                // getValue throws if the response has no entry for this locator, and the catch
                // below turns that into onFailure.
                val remoteMediaFile = result.getValue(fileLocator)
                withContext(Dispatchers.Main) {
                    listener.onSuccess(MediaFile(remoteMediaFile))
                }
            } catch (throwable: Throwable) {
                withContext(Dispatchers.Main) {
                    listener.onFailure(Throwable("Failure to load id(${mediaFile.analyticsId}) in collection(${mediaCollection?.name})", throwable))
                }
            }
        }
    }

    /**
     * Does nothing if fetch was never called.
     */
    fun cancel() = job?.cancel()
}
