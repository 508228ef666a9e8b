package com.atlassian.android.jira.core.features.config

/**
 * Determines whether Jsd rebranding features should be enabled
 */
interface JsdRebrandConfig {
    /**
     * DefaultJsdRebrandConfig returns a value fixed when it is built, never a remote one.
     */
    fun isJsdRebrandEnabled(): Boolean
}
