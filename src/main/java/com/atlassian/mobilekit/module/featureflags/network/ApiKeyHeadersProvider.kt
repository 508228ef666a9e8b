/*
 * Supplies a single x-api-key request header whose value is the key given at construction.
 */
package com.atlassian.mobilekit.module.featureflags.network

import com.atlassian.mobilekit.restkit.HeadersProvider

class ApiKeyHeadersProvider(private val apiKey: String) : HeadersProvider {

    override fun getHeaders(): Map<String, String> =
        mapOf("x-api-key" to apiKey)

    companion object
}
