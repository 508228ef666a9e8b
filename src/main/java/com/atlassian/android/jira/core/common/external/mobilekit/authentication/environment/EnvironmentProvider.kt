/*
 * Exposes one Environment value and leaves open how it is resolved.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.authentication.environment

interface EnvironmentProvider {
    val environment: Environment
}
