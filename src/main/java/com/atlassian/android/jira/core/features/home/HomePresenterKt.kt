/*
 * These are the day windows before the Google API error is shown again.
 */
@file:JvmName("HomePresenterKt")

package com.atlassian.android.jira.core.features.home

internal const val GOOGLE_API_NOT_AVAILABLE_DAYS = 7L
internal const val GOOGLE_API_DISABLED_DAYS = 1L
