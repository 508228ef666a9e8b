/*
 * Sets the JVM class name for these top-level declarations.
 */
@file:JvmName("RestQuickAccessKt")

package com.atlassian.android.jira.core.features.home.data.quickaccess.remote

/**
 * Default type names sent in each request group.
 */
val RestQuickAccessTypes = listOf(
    "boards",
    "projects",
    "filters",
    "queues"
)
