/*
 * Declares a feature switch that is read at run time.
 */
package com.atlassian.android.jira.core.features.config

interface RunTimeFeatures {
    fun isBottomBarLongClickEnabled(): Boolean
}
