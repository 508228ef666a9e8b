/*
 * Provides the editor for a multi-value text field, where each value is shown as a token.
 * initEditor builds an IterableEditView with the field text size and a top padding, and stores it
 * as the parent's active view. bindEditor must run after that: it seeds the tokens from the
 * pending edit or the field content, reports every token change as an incomplete edit, and commits
 * on Enter or the keyboard action key.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.text.presentation

import android.util.TypedValue
import android.view.KeyEvent
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.iterable.common.token.Token
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.data.getRequestElseContentAs
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate
import com.atlassian.jira.infrastructure.ui.util.asMaterial3
import com.atlassian.mobilekit.androidextensions.showSoftKeyboard
import javax.inject.Inject

class IterableFieldEditor @Inject constructor(
    private val errorDelegate: ErrorDelegate,
    private val presenterFactory: IterableFieldPresenter.Factory
) : FieldEditor {

    override fun initEditor(parent: FieldView) {
        val context = parent.context
        val wrapper = context.asMaterial3()
        val view = IterableEditView(wrapper, errorDelegate, presenterFactory)
        // getDimensionPixelSize has already converted these dimensions to whole pixels.
        val textSize = view.resources.getDimensionPixelSize(R.dimen.field_view_text_size)
        val padding = view.resources.getDimensionPixelSize(R.dimen.field_view_iterable_title_padding)
        // The size is applied in raw pixels (COMPLEX_UNIT_PX); a scaled unit here would convert
        // the pixel value a second time.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        // Only the top padding takes the resource value, while left and right become zero and the
        // existing bottom padding is kept.
        view.setPadding(0, padding, 0, view.paddingBottom)
        // bindEditor reads this view back and rejects any other type, so initEditor has to run
        // first.
        parent.activeView = view
    }

    override fun bindEditor(parent: FieldView, field: IssueField, existingEdit: EditRequest?) {
        // A pending edit takes precedence over the field's stored content; a null result later
        // becomes an empty token list, and the cast assumes the elements are strings.
        @Suppress("UNCHECKED_CAST")
        val values = field.getRequestElseContentAs(MutableCollection::class.java, existingEdit) as MutableCollection<String>?
        val activeView = requireNotNull(parent.activeView) { "the active view should not be null, init was not called correctly" }
        // The null and type checks both throw IllegalArgumentException when bindEditor runs
        // without the matching initEditor.
        require(activeView is IterableEditView) { "the active view is not of type ${IterableEditView::class.java.simpleName}, init was not called correctly" }

        // Every change sends the whole token list as text, as an UPDATE request for this field
        // key, so the parent always holds the complete current value.
        activeView.tokenAdapter.setValueChangedListener { list ->
            val values = list.map { it.text }
            parent.onIncompleteEdit(EditRequest(field.key, values, true, EditRequest.EditType.UPDATE))
        }

        val tokenValues = values?.map { Token(it) } ?: emptyList()
        activeView.initialize(tokenValues, field.requireEditMeta().autoCompleteUrl)

        // Enter or the keyboard's action key commits the edit; returning false for other keys
        // leaves their default handling in place.
        activeView.setOnEditorActionListener { _, _, event ->
            if (event == null || event.keyCode == KeyEvent.KEYCODE_ENTER) {
                parent.onCommitEdit()
                true
            } else {
                false
            }
        }
        // The cursor goes to the end so that new typing follows the existing tokens.
        activeView.setSelection(activeView.length())
        activeView.showSoftKeyboard()
    }

    /**
     * Every new edit is accepted, whatever the existing edit holds.
     */
    override fun acceptNewEdit(parent: FieldView, field: IssueField, existingEdit: EditRequest?) = true

    override fun onParentUpdated(parent: FieldView) = Unit

    override fun editorInactive(parent: FieldView, field: IssueField) = Unit
}
