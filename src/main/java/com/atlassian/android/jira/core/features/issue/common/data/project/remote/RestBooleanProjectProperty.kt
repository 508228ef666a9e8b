package com.atlassian.android.jira.core.features.issue.common.data.project.remote

import androidx.annotation.Keep

/**
 * property key/value pair. In this case, value is boolean
 *
 * @param key: property key
 * @param value: property value
 */
@Keep
data class RestBooleanProjectProperty(
    val key: String,
    val value: Boolean
)
