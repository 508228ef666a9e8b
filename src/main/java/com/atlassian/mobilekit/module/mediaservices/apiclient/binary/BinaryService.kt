/*
 * Fetches original files and named artifacts through a Retrofit interface and returns local files,
 * with BinaryCache in between. Each download goes through getFile. getFile first looks in the
 * cache, and on a miss it downloads, writes the bytes to the cache and looks again. If the second
 * lookup still misses, it logs the problem and downloads again straight into a temporary file.
 * Auth headers are built from the locator's id and collection name.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.binary

import android.content.Context
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthContext
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.toHeaders
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.RetrofitCreator
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.progress.ProgressListener
import com.atlassian.mobilekit.module.mediaservices.apiclient.toTemporaryFile
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator
import java.io.File
import java.io.InputStream
import ru.gildor.coroutines.retrofit.await

internal class BinaryService(
    internal val context: Context,
    private val retrofitCreator: RetrofitCreator,
    private val binaryCache: BinaryCache
) {
    suspend fun downloadOriginal(
        fileLocator: FileLocator,
        filename: String,
        progressListener: (bytesCopied: Int) -> Unit
    ): File {
        // The downloader lambda runs only on a cache miss, so progress is reported only for
        // network downloads and never for cache hits.
        return getFile(
            binaryKey = toOriginalBinaryKey(fileLocator),
            filename = filename
        ) {
            val originalBinaryService = retrofitCreator.create(InternalBinaryService::class.java)
            originalBinaryService.getOriginal(
                fileLocator.id,
                fileLocator.collectionName,
                toHeaders(MediaAuthContext(fileLocator.id, fileLocator.collectionName)),
                ProgressListener.forRetrofit(progressListener)
            ).await().byteStream()
        }
    }

    suspend fun downloadArtifact(fileLocator: FileLocator, artifactName: String): File {
        // The artifact is cached under a key built from the locator and the artifact name, but the
        // file it returns is named after the file id.
        return getFile(
            binaryKey = toBinaryKey(fileLocator, artifactName),
            filename = fileLocator.id.value
        ) {
            val originalBinaryService = retrofitCreator.create(InternalBinaryService::class.java)
            originalBinaryService.getArtifact(
                fileLocator.id,
                artifactName,
                fileLocator.collectionName,
                toHeaders(MediaAuthContext(fileLocator.id, fileLocator.collectionName))
            ).await().byteStream()
        }
    }

    /**
     * The getter runs only when the cache lookup gives null, which happens on a miss or on any
     * caught error.
     */
    private suspend fun getFromCacheOrElse(binaryService: BinaryService, binaryKey: Key<Unit>, filename: String, getter: suspend () -> File): File {
        return binaryService.binaryCache.get(binaryKey, filename) ?: getter()
    }

    suspend fun getFile(binaryKey: Key<Unit>, filename: String, downloader: suspend () -> InputStream): File {
        return getFromCacheOrElse(this, binaryKey, filename) {
            // use closes the network stream after the write, even when put fails. The Result from
            // put is ignored, and the next lookup decides whether the write worked.
            downloader().use { binaryCache.put(binaryKey, it) }
            // A miss at this point means the cache gave back nothing readable for the entry it was
            // just given.
            getFromCacheOrElse(this, binaryKey, filename) {
                Sawyer.safe.wtf("BinaryService", IllegalStateException(), "did not find what we just put in the cache!")
                // This calls the downloader a second time, so the file is fetched over the network
                // again, and this copy skips the cache.
                downloader().toTemporaryFile(context, filename)
            }
        }
    }
}
