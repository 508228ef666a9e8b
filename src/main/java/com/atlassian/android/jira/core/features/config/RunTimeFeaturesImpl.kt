/*
 * Hard-codes the run-time feature so that bottom bar long click is always enabled.
 */
package com.atlassian.android.jira.core.features.config

object RunTimeFeaturesImpl : RunTimeFeatures {
    override fun isBottomBarLongClickEnabled(): Boolean = true
}
