package com.atlassian.mobilekit.restkit

/**
 * Gives the headers to add to network requests.
 */
interface HeadersProvider {
    fun getHeaders(): Map<String, String>
}
