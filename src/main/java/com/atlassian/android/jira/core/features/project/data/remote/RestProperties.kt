/*
 * Wraps a single nullable property key.
 */
package com.atlassian.android.jira.core.features.project.data.remote

import androidx.annotation.Keep

@Keep
data class RestProperties(
    val propertyKey: String?
)
