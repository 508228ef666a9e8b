/*
 * Deployment environments, each with a short string code; UNKNOWN marks an unresolved environment.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.authentication.environment

enum class Environment(val value: String) {
    PROD("prd"),
    STG("stg"),
    DEV("dev"),
    UNKNOWN("unknown")
}
