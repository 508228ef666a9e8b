/*
 * Maps a Component to a SearchComponent, passing id then name positionally.
 */
@file:JvmName("ComponentKt")

package com.atlassian.android.jira.core.features.search.component.data

import com.atlassian.jira.feature.issue.filter.bar.models.SearchComponent

fun Component.toSearchComponent() = SearchComponent(
    id,
    name
)
