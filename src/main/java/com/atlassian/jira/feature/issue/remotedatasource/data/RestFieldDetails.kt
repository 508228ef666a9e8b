package com.atlassian.jira.feature.issue.remotedatasource.data

/**
 * A field of the site as the field resource lists it: its id and, for fields with a value type,
 * its schema.
 */
data class RestFieldDetails(
    val id: String,
    val name: String? = null,
    val schema: RestFieldDetailsSchema? = null
)

data class RestFieldDetailsSchema(
    val type: String? = null,
    val items: String? = null,
    val custom: String? = null
)
