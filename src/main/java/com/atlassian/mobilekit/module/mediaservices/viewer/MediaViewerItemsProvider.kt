/*
 * Loads viewer item metadata for the configured file locators on the IO dispatcher. Loading starts
 * as soon as the provider is built, and get() hands out the pending result.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer

import com.atlassian.mobilekit.module.mediaservices.dagger.ActivityScope
import com.atlassian.mobilekit.module.mediaservices.viewer.api.FileLocators
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.MediaViewerItemLoader
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

@ActivityScope
class MediaViewerItemsProvider(
    private val fileLocators: FileLocators,
    private val mediaViewerItemLoader: MediaViewerItemLoader
) : CoroutineScope {

    override val coroutineContext: CoroutineContext = Dispatchers.IO

    /**
     * The load starts at construction, so every get() call before any restart returns this same
     * Deferred.
     */
    private var result = loadAsync()

    fun get(): Deferred<List<Result<MediaViewerItem>>> = result

    fun restart() {
        // Callers already holding the previous Deferred keep it; only later get() calls see the
        // new load.
        result = loadAsync()
    }

    private fun loadAsync(): Deferred<List<Result<MediaViewerItem>>> = async {
        mediaViewerItemLoader.loadMetadata(fileLocators.fileLocators)
    }
}
