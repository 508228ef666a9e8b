/*
 * Downloads one media file's image through ImageService on the IO dispatcher and hands back its
 * raw bytes. fetch launches a coroutine that builds a FileLocator from the file id and the
 * optional collection name. It downloads with the requested size, reads the whole file into
 * memory, then calls the listener on the main thread. Any throwable goes to onFailure on the main
 * thread instead. cancel stops the most recently launched fetch.
 */
package com.atlassian.mobilekit.module.mediaservices.embed.controller

import com.atlassian.mobilekit.module.mediaservices.apiclient.image.ImageService
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaFile
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class ImageServiceAdapter(private val imageService: ImageService,
                          private val mediaFile: MediaFile,
                          private val mediaCollection: MediaCollection?) : CoroutineScope {
    /**
     * Holds only the latest fetch's job; calling fetch again replaces it, so cancel reaches only
     * the newest one.
     */
    private var job: Job? = null

    override val coroutineContext: CoroutineDispatcher = Dispatchers.IO

    interface Listener {
        fun onSuccess(byteArray:ByteArray)
        fun onFailure(throwable:Throwable)
    }

    fun fetch(listener: Listener, width: Int?, height: Int?) {
        job = launch {
            try {
                // A null collection passes a null name to the locator.
                val fileLocator = FileLocator(mediaFile.id, mediaCollection?.name)
                val file = imageService.download(fileLocator, width, height)
                // Reads the entire downloaded file into memory before returning to the main
                // thread.
                val byte = file.readBytes()
                    withContext(Main) {
                        listener.onSuccess(byte)
                    }
            } catch (e: Throwable) {
                withContext(Main) {
                    listener.onFailure(e)
                }
            }
        }
    }

    /**
     * Returns null when fetch has never been called.
     */
    fun cancel() = job?.let {
        it.cancel()
    }
}
