/*
 * Edits the environment field on transition screens with the mention editor, supplying only how
 * the starting text is read.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.environment

import com.atlassian.android.jira.core.features.issue.common.field.text.common.MentionFieldEditor
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.base.di.qualifier.Debounce
import javax.inject.Inject

class TransitionEnvironmentFieldEditor @Inject constructor(
    @Debounce debounceMillis: Long
) : MentionFieldEditor(debounceMillis) {

    /**
     * The stored value is read as a bare String, not as a wrapped or ADF value.
     */
    override fun extractContentFromField(field: IssueField): CharSequence? =
        field.getNullableContentAs(String::class.java)
}
