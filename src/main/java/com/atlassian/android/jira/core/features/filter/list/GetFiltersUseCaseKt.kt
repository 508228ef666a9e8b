/*
 * Caps the number of favourite filters requested from the repository.
 */
@file:JvmName("GetFiltersUseCaseKt")

package com.atlassian.android.jira.core.features.filter.list

internal const val MAX_FAVOURITES = 100
