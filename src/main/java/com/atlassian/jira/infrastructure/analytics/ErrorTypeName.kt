package com.atlassian.jira.infrastructure.analytics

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
    OTHER("other")
}
