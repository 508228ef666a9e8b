package com.atlassian.android.jira.core.features.issue.transition

import com.google.gson.JsonElement

/**
 * Holds either a gson [JsonElement] or a plain string, never both.
 */
internal data class JsonElementOrString(
    val content: JsonElement? = null,
    val strContent: String? = null
) {
    /**
     * We can't check at compile time if more than one param is used.
     * Error will appear at runtime.
     */
    init {
        // Both being null is allowed; getAny then returns an empty string.
        require(content == null || strContent == null) { "Provide only one param" }
    }

    /**
     * Returns the element if present, otherwise the string, otherwise an empty string.
     */
    fun getAny(): Any = content ?: strContent ?: ""
}
