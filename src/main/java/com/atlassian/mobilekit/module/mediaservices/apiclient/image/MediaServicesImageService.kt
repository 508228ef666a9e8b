/*
 * Downloads an image for a file locator, optionally at a given width and height, and keeps it in a
 * file cache. download first looks up a key built from the locator and dimensions; on a miss it
 * streams the image from the API into the cache, then reads the cached file back. If that readback
 * also misses, it logs the inconsistency and fetches the image again into a temporary file.
 * getFromApi builds a Retrofit service on each call and sends auth headers for the file's id and
 * collection.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.image

import android.content.Context
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.datakit.filestore.DefaultFileStoreFactory
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.LegacyMediaAuthenticator
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthContext
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.toHeaders
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.LoggingInterceptorCreator
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.MediaInterceptor
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.RetrofitCreator
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.progress.ProgressSupport
import com.atlassian.mobilekit.module.mediaservices.apiclient.toTemporaryFile
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator
import java.io.File
import java.io.InputStream
import ru.gildor.coroutines.retrofit.await

class MediaServicesImageService(
    private val context: Context,
    private val retrofitCreator: RetrofitCreator,
    private val imageCache: ImageCache
) : ImageService {

    /**
     * Builds the Retrofit stack and a default file-store cache from one configuration object,
     * using the legacy authenticator.
     */
    @Deprecated("Use the main constructor with parameters")
    constructor(configuration: MediaServicesConfiguration) : this(
        context = configuration.context,
        retrofitCreator = RetrofitCreator(
            MediaInterceptor(
                configuration.atlassianAnonymousTracking,
                LegacyMediaAuthenticator(configuration),
                configuration
            ),
            ProgressSupport(),
            LoggingInterceptorCreator()
        ),
        imageCache = ImageCache(configuration.context, DefaultFileStoreFactory())
    )

    override suspend fun download(fileLocator: FileLocator, width: Int?, height: Int?): File {
        // Dimensions are part of the key, so the same file at different sizes is cached
        // separately.
        val imageIdentifier = ImageCache.ImageIdentifier(fileLocator, width, height)
        return getFromCacheOrElse(imageIdentifier) {
            val freshImage = getFromApi(fileLocator, width = width, height = height)
            // use closes the network stream after the cache write, even if put throws.
            freshImage.use { imageCache.put(imageIdentifier, it) }
            // Returns the cached copy, not the consumed stream.
            getFromCacheOrElse(imageIdentifier) {
                Sawyer.safe.wtf(
                    "ImageService",
                    IllegalStateException("did not find what we just put in the cache!"),
                    "did not find what we just put in the cache!"
                )
                // Second request; its temporary file sits outside the cache, so the next download
                // for this key fetches again.
                getFromApi(fileLocator, width, height).toTemporaryFile(context)
            }
        }
    }

    private suspend fun getFromCacheOrElse(
        imageIdentifier: ImageCache.ImageIdentifier,
        function: suspend () -> File
    ): File {
        // The fallback runs only when the cache returns null.
        return imageCache.get(imageIdentifier) ?: function()
    }

    internal suspend fun getFromApi(fileLocator: FileLocator, width: Int?, height: Int?): InputStream {
        return retrofitCreator
            .create(InternalImageService::class.java)
            .get(fileLocator.id, fileLocator.collectionName, MediaAuthContext(fileLocator.id, fileLocator.collectionName).toHeaders(), width, height)
            .await()
            .byteStream()
    }

    suspend fun clearCache() {
        imageCache.clear()
    }
}
