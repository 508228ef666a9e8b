/*
 * Wraps a description IssueField in a field that carries the description key, a given field type
 * and DescriptionContent. DescriptionContent holds the expansion state, the inner field and an
 * optional read-more listener. getIssueFieldType chooses between the plain and rich-text
 * description types.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.description

import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType
import com.atlassian.mobilekit.module.editor.content.Content

object DescriptionField {

    const val KEY = "com.atlassian.android.jira.core.base:description"

    fun from(
        isExpanded: Boolean,
        field: IssueField,
        listener: DescriptionFieldListener?,
        fieldType: IssueFieldType<*>
    ): IssueField {
        return IssueField.Builder(field)
            .setKey(KEY)
            .setContent(
                DescriptionContent(
                    isExpanded = isExpanded,
                    description = field,
                    listener = listener
                )
            )
            .setFieldType(fieldType)
            .build()
    }

    /**
     * Re-wraps a field that is already wrapped. It reuses the inner description field and applies
     * a new expansion state and listener, so wrappers are not nested.
     */
    fun from(
        isExpanded: Boolean,
        fieldType: IssueFieldType<*>,
        field: DescriptionContent,
        listener: DescriptionFieldListener?
    ): IssueField {
        return IssueField.Builder(field.description)
            .setKey(KEY)
            .setFieldType(fieldType)
            .setContent(
                DescriptionContent(
                    isExpanded = isExpanded,
                    description = field.description,
                    listener = listener
                )
            ).build()
    }

    /**
     * The plain type is picked only when rich text is unsupported and the content is not rich
     * text. For example, isAdfSupported=false with Content present still gives AppAdfDescription.
     */
    fun getIssueFieldType(issueField: IssueField, isAdfSupported: Boolean): KnownType<*> {
        val hasAdf = issueField.getNullableContentAs<Content>() != null
        return if (!isAdfSupported && !hasAdf) {
            KnownType.AppDescription
        } else {
            KnownType.AppAdfDescription
        }
    }

    data class DescriptionContent(
        val isExpanded: Boolean,
        val description: IssueField,
        val listener: DescriptionFieldListener?
    )

    interface DescriptionFieldListener {
        fun onDescriptionReadMoreRequested()
    }
}
