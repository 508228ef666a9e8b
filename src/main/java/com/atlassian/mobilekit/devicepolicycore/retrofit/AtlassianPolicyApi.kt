/*
 * Retrofit endpoint that posts a policy request to mam/v1/policies and hands back the raw HTTP
 * response.
 */
package com.atlassian.mobilekit.devicepolicycore.retrofit

import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AtlassianPolicyApi {
    @POST("mam/v1/policies")
    suspend fun fetchPolicies(@Body request: MAMPolicyRequest): Response<AtlassianPolicyResponse>
}
