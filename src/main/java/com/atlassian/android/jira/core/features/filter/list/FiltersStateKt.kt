/*
 * True when any of the result's three filter lists is non-empty.
 */
@file:JvmName("FiltersStateKt")

package com.atlassian.android.jira.core.features.filter.list

internal fun FiltersState.FiltersResult.hasContent() =
    favouriteFilters.isNotEmpty() || recentFilters.isNotEmpty() || otherFilters.isNotEmpty()
