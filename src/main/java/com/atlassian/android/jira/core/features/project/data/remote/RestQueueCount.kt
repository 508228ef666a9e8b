/*
 * Holds a queue count response as a list of navigation items.
 */
package com.atlassian.android.jira.core.features.project.data.remote

data class RestQueueCount(val navItems: List<RestNavItem>)
