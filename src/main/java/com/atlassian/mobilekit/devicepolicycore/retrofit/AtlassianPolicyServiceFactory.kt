package com.atlassian.mobilekit.devicepolicycore.retrofit

import com.atlassian.mobilekit.restkit.HeadersProvider

/**
 * Builds a policy service for the given host, sending the given account's headers.
 */
open class AtlassianPolicyServiceFactory(private val retrofitCreator: DevicePolicyCoreRetrofitCreator) {
    open fun createService(headersProvider: HeadersProvider, baseUrl: String): AtlassianPolicyService =
        AtlassianPolicyService(retrofitCreator.create(enableLogging = false, headersProvider = headersProvider, baseUrl = baseUrl))
}
