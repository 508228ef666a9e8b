/*
 * Edits an issue's description as plain text on top of the shared body editor. The stored value is
 * a DescriptionContent wrapper whose inner description holds the string. extractContentFromField
 * and isEditAnUpdate unwrap it the same way, so the editor's starting text and the change check
 * compare like with like. Validation adds a required-field check before deferring to the parent,
 * and edits are sent under the description field id.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.description

import android.content.Context
import android.text.Editable

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.text.common.BodyFieldEditor
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ValidationResult
import com.atlassian.android.jira.core.base.di.qualifier.Debounce
import com.atlassian.android.jira.core.common.internal.util.android.themeAttributeColorFor
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureEditText
import javax.inject.Inject

class DescriptionFieldEditor @Inject constructor(
    @Debounce debounceMillis: Long
) : BodyFieldEditor(debounceMillis) {

    /**
     * The unwrapped old string is compared with the editor text, and a missing inner description
     * counts as empty. For example, a wrapper with no inner description and an empty editor
     * compare "" with "", so there is no update.
     */
    override fun isEditAnUpdate(
        field: IssueField,
        newContent: Editable
    ): ValidationResult {
        // A field without description content always counts as an update
        val isUpdate = field
            .getNullableContentAs(DescriptionField.DescriptionContent::class.java)
            ?.let { content ->
                content.description?.getNullableContentAs(String::class.java).orEmpty() != newContent.toString()
            }
            ?: true
        // The message slot stays null because this result only reports whether the text changed.
        return ValidationResult(isUpdate, null)
    }

    override fun isEditValid(
        context: Context,
        value: CharSequence,
        field: IssueField
    ): ValidationResult = when {
        // An empty value fails only when the edit metadata marks the field required; non-empty
        // values, and empty ones on optional fields, fall through to the parent's checks.
        value.isEmpty() && field.requireEditMeta().isRequired -> ValidationResult(
            false,
            context.getString(R.string.field_view_required)
        )
        else -> super.isEditValid(context, value, field)
    }

    /**
     * Returns null when either the wrapper or its inner description is missing.
     */
    override fun extractContentFromField(field: IssueField): CharSequence? {
        return field
            .getNullableContentAs(DescriptionField.DescriptionContent::class.java)
            ?.description
            ?.getNullableContentAs(String::class.java)
    }

    /**
     * The id is fixed rather than read from the field, so every edit from this editor targets the
     * description field.
     */
    override fun getRequestFieldId(field: IssueField): String = IssueFieldId.DESCRIPTION.id

    override fun configureEditor(editor: SecureEditText) {
        // Parent setup runs first, and then the description hint and the placeholder colour from
        // the theme are applied on top.
        super.configureEditor(editor)
        editor.setHint(R.string.field_view_description_empty)
        editor.setHintTextColor(
            editor.themeAttributeColorFor(com.atlassian.jira.infrastructure.ui.R.attr.placeholderContentColor).value
        )
    }
}
