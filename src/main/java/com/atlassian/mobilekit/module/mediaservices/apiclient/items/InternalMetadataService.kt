/*
 * Retrofit declaration of the metadata request: the descriptors are POSTed as the body to items,
 * with the auth headers. The reply is unwrapped from its data object.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.items

import com.atlassian.mobilekit.module.mediaservices.apiclient.item.MediaFile
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.MediaDataResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

internal interface InternalMetadataService {

    @POST("items")
    fun get(
        @Body descriptors: Descriptors,
        @HeaderMap authContext: Map<String, String>
    ): Call<MediaDataResponse<Items>>

    /**
     * The payload inside that data object, with one MediaFile for each file the service returned.
     */
    data class Items(val items: List<MediaFile>)
}
