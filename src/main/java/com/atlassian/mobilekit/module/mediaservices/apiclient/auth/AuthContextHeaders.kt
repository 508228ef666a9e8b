@file:JvmName("AuthContextHeaders")

package com.atlassian.mobilekit.module.mediaservices.apiclient.auth

import com.atlassian.mobilekit.module.mediaservices.common.api.CollectionName
import com.atlassian.mobilekit.module.mediaservices.common.api.FileId
import okhttp3.Headers

/**
 * The auth context travels with each request as FakeHeaders; MediaInterceptor reads it back to ask
 * for credentials and strips the headers before the request is sent.
 */
fun MediaAuthContext.toHeaders(): Map<String, String> = buildMap {
    itemId?.let { put(FakeHeaders.ITEM_ID.headerName, it.value) }
    itemIds?.let { ids -> put(FakeHeaders.ITEM_IDS.headerName, ids.joinToString(",") { it.value }) }
    collectionName?.let { put(FakeHeaders.COLLECTION_NAME.headerName, it.value) }
    put(FakeHeaders.AUTH_TYPE.headerName, type.name)
}

@JvmName("headersOf")
fun toHeaders(mediaAuthContext: MediaAuthContext): Map<String, String> = mediaAuthContext.toHeaders()

fun Headers.toContext(): MediaAuthContext = MediaAuthContext(
    itemId = get(FakeHeaders.ITEM_ID.headerName)?.let(::FileId),
    collectionName = get(FakeHeaders.COLLECTION_NAME.headerName)?.let(::CollectionName),
    type = MediaAuthContext.Type.from(get(FakeHeaders.AUTH_TYPE.headerName)),
    itemIds = get(FakeHeaders.ITEM_IDS.headerName)?.split(",")?.map(::FileId)
)
