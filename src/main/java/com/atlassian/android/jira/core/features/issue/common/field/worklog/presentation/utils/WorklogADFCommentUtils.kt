/*
 * Turns a worklog comment string into editor Content: null becomes empty content, valid ADF JSON
 * is parsed, and any other string is wrapped as plain text.
 */
package com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.utils

import com.atlassian.mobilekit.module.editor.content.Content

object WorklogADFCommentUtils {
    // Returns null when the string is not valid ADF JSON.
    @Suppress("TooGenericExceptionCaught")
    private fun getValidADFJsonOrNull(comment: String): Content? = try {
        Content.fromJson(comment)
    } catch (exception: Exception) {
        null
    }

    /**
     * Parsing is tried first, so a string that is valid ADF JSON becomes a document, not literal
     * text.
     */
    fun getADFContentFromString(comment: String?): Content = when {
        comment == null -> Content.emptyContent()
        else -> getValidADFJsonOrNull(comment) ?: Content.fromText(comment)
    }
}
