/*
 * Thin wrapper that passes each policy request to one Retrofit API instance and returns its raw
 * response unchanged.
 */
package com.atlassian.mobilekit.devicepolicycore.retrofit

import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse
import retrofit2.Response

/**
 * The policy service of one account's host.
 */
class AtlassianPolicyService(private val api: AtlassianPolicyApi) {
    suspend fun fetchPolicies(request: MAMPolicyRequest): Response<AtlassianPolicyResponse> = api.fetchPolicies(request)
}
