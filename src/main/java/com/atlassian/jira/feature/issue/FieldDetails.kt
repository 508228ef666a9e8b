package com.atlassian.jira.feature.issue

/**
 * A field of the site: its id and, for fields with a value type, its schema.
 */
data class FieldDetails(
    val id: String,
    val schema: FieldDetailsSchema?
)

/**
 * The type of value a field holds.
 */
data class FieldDetailsSchema(
    val type: String?
)
