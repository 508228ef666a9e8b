package com.atlassian.android.jira.core.features.dashboards.data

/**
 * A column that an issue table gadget shows: the field's key and its name.
 */
data class Field(
    val key: String,
    val name: String,
)
