/*
 * Edits the environment field as plain text on the shared body editor. The stored value is a bare
 * String, read the same way for the editor's initial text and for the change check. Validation
 * adds a required-field check, and edits go out under the environment field id.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.environment

import android.content.Context
import android.text.Editable

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.text.common.BodyFieldEditor
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ValidationResult
import com.atlassian.android.jira.core.base.di.qualifier.Debounce
import javax.inject.Inject

class EnvironmentFieldEditor @Inject constructor(
    @Debounce debounceMillis: Long
) : BodyFieldEditor(debounceMillis) {

    /**
     * A missing old string counts as an update even when the editor is empty. Otherwise it is an
     * update only when the text differs; for example, "abc" against "abc" gives no update.
     */
    override fun isEditAnUpdate(
        field: IssueField,
        newContent: Editable
    ): ValidationResult = field
        .getNullableContentAs(String::class.java)
        .let { oldContent -> oldContent == null || oldContent != newContent.toString() }
        .let { isUpdate -> ValidationResult(isUpdate, null) }

    override fun isEditValid(context: Context, value: CharSequence, field: IssueField): ValidationResult {
        return when {
            // Empty text is rejected only on required fields; everything else is left to the
            // parent's validation.
            value.isEmpty() && field.requireEditMeta().isRequired -> ValidationResult(
                false,
                context.getString(R.string.field_view_required)
            )
            else -> super.isEditValid(context, value, field)
        }
    }

    override fun extractContentFromField(field: IssueField): CharSequence? {
        return field.getNullableContentAs(String::class.java)
    }

    /**
     * The id is fixed, so the request targets the environment field whatever key the given field
     * carries.
     */
    override fun getRequestFieldId(field: IssueField): String {
        return IssueFieldId.ENVIRONMENT.id
    }
}
