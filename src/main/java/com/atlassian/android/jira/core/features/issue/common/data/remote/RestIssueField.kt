/*
 * Models one issue field's metadata, with only required left mutable.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote

import com.google.gson.JsonElement

/**
 * Every property except key has a default, so only key is needed to build one.
 */
data class RestIssueField(
    val key: String,
    var required: Boolean = false,
    val type: String? = null,
    val name: String? = null,
    val defaultValue: JsonElement? = null,
    val schema: RestIssueFieldSchema? = null,
    val operations: List<String>? = null,
    val allowedValues: Collection<RestIssueFieldValue>? = null,
    val autoCompleteUrl: String? = null,
    val hasDefaultValue: Boolean = false,
    val configuration: Map<String, Any>? = null
) {
    /**
     * Clears required in place on this instance; copies made earlier keep their value.
     */
    fun setNotRequired() {
        required = false
    }
}
