package com.atlassian.android.jira.core.common.external.mobilekit.analytics

/**
 * A set of analytic names for the errors a user might encounter
 */
enum class ErrorTypeName(val analyticName: String) {
    /** A HTTP 4** network errors */
    NETWORK_4XX("4XX"),

    /** A HTTP 5** network errors */
    NETWORK_5XX("5XX"),

    /** Connectivity issues */
    NO_CONNECTION("noConnection"),

    /** Some other error category */
    OTHER("other"),

    /**
     * A cancelled operation; events carrying it are not sent.
     */
    CANCELLATION("cancellation");

    companion object {
        /**
         * The error type of an HTTP status: 4XX, 5XX, or other for anything else or none.
         */
        fun fromNetworkErrorCode(networkErrorCode: Int?): ErrorTypeName = when (networkErrorCode) {
            in network4xxRange -> NETWORK_4XX
            in network5xxRange -> NETWORK_5XX
            else -> OTHER
        }
    }
}
