/*
 * Fetches media file metadata for a group of locators, taking what it can from a metadata cache
 * and asking the remote API for the rest in one batched call. get splits the locators into cached
 * and missing ones. getFromApi builds a read auth context and a descriptor body for the missing
 * ones. Fetched files whose processing has succeeded are written back to the cache. If the request
 * fails, the error is logged and those locators get no entries instead of an exception.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.items

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.datakit.filestore.DefaultFileStoreFactory
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.LegacyMediaAuthenticator
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthContext
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.toHeaders
import com.atlassian.mobilekit.module.mediaservices.apiclient.item.MediaFile
import com.atlassian.mobilekit.module.mediaservices.apiclient.item.ProcessingStatus
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.LoggingInterceptorCreator
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.MediaInterceptor
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.RetrofitCreator
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.progress.ProgressSupport
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator
import ru.gildor.coroutines.retrofit.await

internal class MediaServicesMetadataService(
    private val retrofitCreator: RetrofitCreator,
    private val metadataCache: MetadataCache
) : MetadataService {

    private companion object {
        const val TAG = "MediaServicesMetadataService"
    }

    /**
     * Builds the retrofit creator and the cache from one configuration, which the interceptor and
     * the authenticator both share.
     */
    @Deprecated("Use the constructor taking a RetrofitCreator and a MetadataCache")
    constructor(configuration: MediaServicesConfiguration) : this(
        RetrofitCreator(
            MediaInterceptor(
                configuration.atlassianAnonymousTracking,
                LegacyMediaAuthenticator(configuration),
                configuration
            ),
            ProgressSupport(),
            LoggingInterceptorCreator()
        ),
        MetadataCache(configuration.context, DefaultFileStoreFactory())
    )

    override suspend fun get(fileLocators: Collection<FileLocator>): Map<FileLocator, MediaFile> {
        // A locator maps to null when the cache has nothing for it, and the next line filters
        // those out.
        val cached = fileLocators.associateWith { metadataCache[it] }
        val fromCache = cached.filterValues { it != null }.mapValues { it.value!! }
        // For example, three locators with two of them cached leave one to fetch, and if all three
        // are cached the API is skipped.
        val toGetFromApi = fileLocators.subtract(fromCache.keys)
        if (toGetFromApi.isEmpty()) return fromCache

        val fromApi = getFromApi(toGetFromApi)
        // Only files whose processing has succeeded are cached, so pending or running files are
        // fetched again on the next call.
        fromApi.forEach { (key, value) ->
            cacheIfProcessed(value, key)
        }

        return fromCache + fromApi
    }

    private suspend fun getFromApi(fileLocators: Collection<FileLocator>): Map<FileLocator, MediaFile> {
        if (fileLocators.isEmpty()) return mapOf()
        // A collection is used only when every locator shares the same one. Mixed collections give
        // null, which goes into both the auth context and every descriptor.
        val collectionName = fileLocators.map { it.collectionName }.toSet().singleOrNull()
        val authContext = MediaAuthContext(
            null,
            collectionName,
            MediaAuthContext.Type.READ,
            fileLocators.map { it.id })
        val items = try {
            retrofitCreator
                .create(InternalMetadataService::class.java)
                .get(
                    Descriptors(fileLocators.map { Descriptors.FileDescriptor(it.id, collectionName) }.toSet()),
                    authContext.toHeaders()
                ).await().get().items
        } catch (t: Throwable) {
            Sawyer.safe.e(TAG, t, "Could not get media files.")
            setOf()
        }

        // Returned items are matched back to their locators by id string, and getValue throws if
        // the response holds an id that was not requested.
        val locatorsById = fileLocators.associateBy { it.id.value }
        return items.associateBy { mediaFile ->
            locatorsById.getValue(mediaFile.id)
        }
    }

    private suspend fun cacheIfProcessed(mediaFile: MediaFile, fileLocator: FileLocator) {
        if (mediaFile.details.processingStatus == ProcessingStatus.SUCCEEDED) {
            metadataCache.put(fileLocator, mediaFile)
        }
    }
}
