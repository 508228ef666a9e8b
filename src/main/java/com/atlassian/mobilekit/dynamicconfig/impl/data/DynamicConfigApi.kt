/*
 * Retrofit endpoint that posts the request body and returns, per flag key, a map of that flag's
 * JSON fields.
 */
package com.atlassian.mobilekit.dynamicconfig.impl.data

import kotlinx.serialization.json.JsonElement
import retrofit2.http.Body
import retrofit2.http.POST

internal interface DynamicConfigApi {
    @POST("api/v2/configurations")
    suspend fun dynamicConfigValues(
        @Body request: FeatureFlagServiceRequest,
    ): Map<String, Map<String,JsonElement>>
}
