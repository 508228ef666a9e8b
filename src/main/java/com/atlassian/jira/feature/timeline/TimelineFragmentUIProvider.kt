package com.atlassian.jira.feature.timeline

import androidx.fragment.app.Fragment

/**
 * Builds the timeline screen; its arguments are a [TimelineFragmentArgs] bundle.
 */
interface TimelineFragmentUIProvider {
    val fragmentClass: Class<out Fragment>

    fun get(): Fragment
}
