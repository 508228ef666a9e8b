package com.atlassian.mobilekit.module.mediaservices.apiclient

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection
import com.atlassian.mobilekit.module.mediaservices.common.api.CollectionName

/**
 * Asks the host app which collection uploads go to.
 */
fun interface MediaCollectionRequest {

    fun collectionRequest(response: Response)

    /**
     * Answered once: with a collection, or with none (a failure uploads without a collection).
     */
    fun interface Response {
        fun onCollection(collectionName: CollectionName?)

        fun onSuccess(collection: MediaCollection) = onCollection(CollectionName(collection.name))

        fun onFailed() = onCollection(null)
    }
}
