package com.atlassian.jira.feature.issue.remotedatasource.field

import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType
import com.atlassian.android.jira.core.features.issue.common.field.common.data.TypedContent
import com.atlassian.android.jira.core.features.issue.common.field.common.data.getTypedContent
import javax.inject.Inject

/**
 * Reads a field's content, rendered content and default value from their JSON text into the
 * types the field's type gives them.
 */
class IssueFieldTypeTransformer @Inject constructor() {
    fun getTypedContent(
        fieldType: IssueFieldType<*>,
        content: String?,
        renderedContent: String?,
        defaultValue: String?
    ): TypedContent<out Any?> = fieldType.getTypedContent(content, renderedContent, defaultValue)
}
