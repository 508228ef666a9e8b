/*
 * Carries string parameters and requested field names for a data request; by default it asks for a
 * page of 20 with no cursor and includes the schema.
 */
package com.atlassian.mobilekit.editor.smartlink

import androidx.annotation.Keep

@Keep
public data class DataSourceRequest(
    val parameters: Map<String, String>,
    val fields: List<String>,
    val pageSize: Int = 20,
    val pageCursor: String? = null,
    val includeSchema: Boolean = true,
)
