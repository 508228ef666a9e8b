package com.atlassian.android.jira.core.features.issue.common.field.common.base

import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType

/**
 * Field accessor that provides unchecked casting of the content.
 *
 * A wrapper for [IssueField.getContent] casting the result.
 */
class SimpleCastFieldAccessor<T>(override val fieldType: IssueFieldType.KnownType<T>, override val field: IssueField) :
    FieldAccessor<T> {
    /**
     * The cast is not checked here because T is erased; a mismatched content type fails where the
     * value is used.
     */
    override val content: T
        @Suppress("UNCHECKED_CAST")
        get() = this.field.content as T
}
