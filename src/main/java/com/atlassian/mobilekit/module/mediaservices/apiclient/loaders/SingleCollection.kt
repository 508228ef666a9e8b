/*
 * Answers every collection request with the single collection given at construction.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.loaders

import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaCollectionRequest
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection

/**
 * Uploads go to the one collection given.
 */
class SingleCollection(private val collection: MediaCollection) : MediaCollectionRequest {
    /**
     * Calls onSuccess at once, on the calling thread, with no lookup.
     */
    override fun collectionRequest(response: MediaCollectionRequest.Response) = response.onSuccess(collection)
}
