package com.atlassian.android.jira.core.features.issue.common.field.common.base

import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType

/**
 * Responsible for retrieving and properly casting the content of a field to type [T]
 */
interface FieldAccessor<T> {

    val fieldType: IssueFieldType.KnownType<T>

    val field: IssueField

    /**
     * Null when the field has no content of type T.
     */
    val content: T?
}

/**
 * An accessor that reads the field's content as the type's content.
 */
fun <T> FieldAccessor(fieldType: IssueFieldType.KnownType<T>, field: IssueField): FieldAccessor<T> =
    SimpleCastFieldAccessor(fieldType, field)
