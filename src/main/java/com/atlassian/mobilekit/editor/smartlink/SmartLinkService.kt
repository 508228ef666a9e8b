/*
 * Declares the Retrofit POST endpoints of the object resolver. Each one sends the cloud id in a
 * cloudid header and returns an unparsed ResponseBody, so callers read the JSON themselves.
 */
package com.atlassian.mobilekit.editor.smartlink

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface SmartLinkService {
    @POST("object-resolver/resolve/batch")
    fun resolveBatch(@Header("cloudid") cloudId: String, @Body resolveRequest: List<ResolveRequest>): Call<ResponseBody>

    @POST("object-resolver/resolve")
    fun resolve(@Header("cloudid") cloudId: String, @Body resolveRequest: ResolveRequest): Call<ResponseBody>

    @POST("object-resolver/check")
    fun check(@Header("cloudid") cloudId: String, @Body resolveRequest: ResolveRequest): Call<ResponseBody>

    @POST("object-resolver/providers")
    fun providers(@Header("cloudid") cloudId: String, @Body resolveRequest: HashMap<String, String>): Call<ResponseBody>

    /**
     * The {datasourceId} segment is filled from the datasourceId argument, and the origin-timezone
     * header carries the caller's time zone id.
     */
    @POST("gateway/api/object-resolver/datasource/{datasourceId}/fetch/data")
    fun schemaFetch(@Header("cloudid") cloudId: String, @Header("origin-timezone") originTimezone: String, @Path("datasourceId") datasourceId:
    String, @Body datasourceRequest: DataSourceRequest): Call<ResponseBody>
}
