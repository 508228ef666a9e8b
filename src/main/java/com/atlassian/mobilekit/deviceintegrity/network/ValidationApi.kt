/*
 * The single endpoint: it posts a ValidationRequest and exposes only the HTTP status and error
 * body.
 */
package com.atlassian.mobilekit.deviceintegrity.network

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

internal interface ValidationApi {
  @POST("/safetynet/assert")
  suspend fun validate(@Body request: ValidationRequest): Response<Void>
}
