/*
 * Contract for components that can perform up navigation when asked.
 */
package com.atlassian.android.jira.core.common.internal.presentation

interface UpNavigationManager {
    fun navigateUp()
}
