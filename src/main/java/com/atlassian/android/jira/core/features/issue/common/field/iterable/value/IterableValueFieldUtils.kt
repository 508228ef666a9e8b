package com.atlassian.android.jira.core.features.issue.common.field.iterable.value

import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldValue

/**
 * Get the [IterableValueFieldEditorState] of the provided [existingEdit], if it exists or create with
 * [field] values
 */
internal fun getRequestElseContent(field: IssueField, existingEdit: EditRequest?):
    IterableValueFieldEditorState {
    // A pending edit wins. Otherwise the field's content is used, with an empty search and nothing
    // newly created.
    return getRequest(existingEdit) ?: IterableValueFieldEditorState(field.getContentOrDefault(), "", emptySet())
}

/**
 * Get the content of this field as a set of values, or its default value if there is no content
 */
internal fun IssueField.getContentOrDefault(): Set<IssueFieldValue> {
    // Saved content is preferred. The default value is used only when there is no content.
    return asSetOfIssueFieldValues(getNullableContentAs(Collection::class.java)
        ?: getNullableDefaultValueAs(Collection::class.java))
}

/**
 * Get the current content of this field as a set of values
 */
internal fun IssueField.getPreviousContent(): Set<IssueFieldValue> {
    // Unlike getContentOrDefault, this never falls back to the default value.
    return asSetOfIssueFieldValues(getNullableContentAs(Collection::class.java))
}

/**
 * Create a [Set] of [IssueFieldValue]s from a [Collection], or an empty set if it is null
 */
internal fun asSetOfIssueFieldValues(collectionOrNull: Collection<*>?): Set<IssueFieldValue> {
    // Each element is cast, so a non-IssueFieldValue element throws ClassCastException. Duplicates
    // collapse in the set.
    return collectionOrNull?.map { it as IssueFieldValue }?.toSet() ?: emptySet()
}

/**
 * Get the request, if it exists, of the provided [existingEdit]
 *
 * @return an [IterableValueFieldEditorState], or null if there is none
 */
internal fun getRequest(existingEdit: EditRequest?): IterableValueFieldEditorState? {
    // A stored request is either a plain collection or a full editor state. A collection keeps no
    // search text or created values.
    return when (val request: Any? = existingEdit?.request) {
        is Collection<*> -> {
            IterableValueFieldEditorState(asSetOfIssueFieldValues(request), "", emptySet())
        }
        else -> existingEdit?.getNullableRequestAs(IterableValueFieldEditorState::class.java)
    }
}
