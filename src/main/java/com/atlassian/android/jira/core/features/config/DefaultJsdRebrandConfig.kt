/*
 * Answers the rebrand check with a flag that is fixed at construction.
 */
package com.atlassian.android.jira.core.features.config

class DefaultJsdRebrandConfig(private val isJsdRebrandEnabled: Boolean) : JsdRebrandConfig {
    override fun isJsdRebrandEnabled(): Boolean =
        isJsdRebrandEnabled
}
