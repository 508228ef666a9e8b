/*
 * Edits text that may contain user mentions, converting between the stored legacy form and mention
 * spans. createEditor keeps the SelectionAwareEditText it creates. bindEditor then calls
 * onParentUpdated, so the editor is registered with the parent's mention listener. On save,
 * formatNewEdit turns spans back into legacy text. For display, formatEditDisplay turns legacy
 * text into spans, using the editor's context.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.common

import android.text.Editable

import com.atlassian.android.jira.core.common.internal.util.jira.legacyToMentionSpans
import com.atlassian.android.jira.core.common.internal.util.jira.mentionSpansToLegacy
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ViewInfo
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureEditText

/**
 * This class is responsible for creating and displaying texts which may include
 * mention spans.
 */
open class MentionFieldEditor(
        debounceMillis: Long
) : TextFieldEditor(debounceMillis) {

    /**
     * This is set only in createEditor. Until then it is null, and both mention registration and
     * display formatting do nothing.
     */
    private var editor: SelectionAwareEditText? = null
    private var mentionListener: ViewInfo.MentionListener? = null

    override fun createEditor(parent: FieldView): SecureEditText {
        val context = parent.context
        return SelectionAwareEditText(
                context = context
        ).apply {
            editor = this
        }
    }

    override fun bindEditor(parent: FieldView, field: IssueField, existingEdit: EditRequest?) {
        super.bindEditor(parent = parent, field = field, existingEdit = existingEdit)
        onParentUpdated(parent = parent)
    }

    override fun onParentUpdated(parent: FieldView) {
        // The editor is deregistered from the previous listener first, so rebinding to another
        // parent doesn't leave it registered with the old one.
        mentionListener?.apply {
            editor?.run {
                onDeregisterForMentions(this)
            }
        }

        mentionListener = parent.mentionListener

        mentionListener?.apply {
            editor?.run {
                onRegisterForMentions(this)
            }
        }
    }

    override fun formatNewEdit(field: IssueField, content: Editable): Any? =
            mentionSpansToLegacy(editable = content)

    /**
     * Returns null when content is null or no editor exists yet, because building spans needs the
     * editor's context.
     */
    override fun formatEditDisplay(content: CharSequence?): CharSequence? {
        if (content != null && editor != null) {
            return legacyToMentionSpans(
                    context = editor!!.context,
                    str = content.toString()
            )
        }

        return null
    }
}
