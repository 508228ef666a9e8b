package com.atlassian.mobilekit.networking.http.interceptors

/**
 * Controls how provider headers merge with headers already on the request.
 */
enum class HeadersProviderMethod {
    /**
     * Corresponds to [Request.Builder.addHeader]
     */
    ADD,
    /**
     * Corresponds to [Request.Builder.header]
     */
    SET,
    /**
     * Corresponds to [Request.Builder.headers]
     */
    REPLACE
}
