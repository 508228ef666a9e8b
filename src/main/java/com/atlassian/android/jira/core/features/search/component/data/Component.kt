package com.atlassian.android.jira.core.features.search.component.data

/**
 * A project's component, as the component filter of the search lists and selects it.
 */
data class Component(
    val id: String,
    val name: String,
)
