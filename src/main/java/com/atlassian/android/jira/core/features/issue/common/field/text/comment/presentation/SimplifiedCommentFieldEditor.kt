/*
 * Comment editor built on BodyFieldEditor with an injected debounce delay. After the base
 * configuration it makes the text box grow and wrap over many lines. It reports the comment field
 * id for every request, whatever field it is given.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.comment.presentation

import com.atlassian.android.jira.core.features.issue.common.field.text.common.BodyFieldEditor
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.base.di.qualifier.Debounce
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureEditText
import javax.inject.Inject

open class SimplifiedCommentFieldEditor @Inject constructor(@Debounce debounceMillis: Long) : BodyFieldEditor(debounceMillis) {

    override fun configureEditor(editor: SecureEditText) {
        // Super runs first so the three settings below override anything the base configuration
        // set.
        super.configureEditor(editor)
        // No line cap, so the box keeps growing as text is added.
        editor.maxLines = Integer.MAX_VALUE
        // Turning horizontal scrolling off makes long lines wrap instead of scrolling sideways.
        editor.setHorizontallyScrolling(false)
        // Null shows the text exactly as typed, with no transformation applied.
        editor.transformationMethod = null
    }

    /**
     * The field argument is ignored. Every edit is submitted under IssueFieldId.COMMENT.
     */
    override fun getRequestFieldId(field: IssueField): String = IssueFieldId.COMMENT.id
}
