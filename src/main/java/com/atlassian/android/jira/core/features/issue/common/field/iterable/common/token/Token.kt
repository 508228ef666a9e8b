/*
 * A token's text, with a flag marking newly entered tokens. Equality and hashing use the text
 * only.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.common.token

data class Token @JvmOverloads constructor(
    val text: String,
    val isNew: Boolean = false
) {

    /**
     * Tokens with the same text are equal even when isNew differs; null or a non-Token gives
     * false.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        return try {
            (other as Token).text == text
        } catch (ignored: ClassCastException) {
            false
        }
    }

    override fun hashCode(): Int {
        return text.hashCode()
    }
}
