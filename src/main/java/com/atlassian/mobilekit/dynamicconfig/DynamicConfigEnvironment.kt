package com.atlassian.mobilekit.dynamicconfig

/**
 * Flags environment used to fetch config from.
 */
enum class DynamicConfigEnvironment {
    /** Production */
    PROD,
    /** Staging */
    STG,
    /** Development */
    DEV,
}
