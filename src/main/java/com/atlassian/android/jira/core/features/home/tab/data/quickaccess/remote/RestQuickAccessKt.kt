/*
 * Default type list that RestQuickAccessGroups sends when callers pass none.
 */
@file:JvmName("RestQuickAccessKt")

package com.atlassian.android.jira.core.features.home.tab.data.quickaccess.remote

val RestQuickAccessTypes: List<String> = listOf("boards", "projects", "filters", "queues")
