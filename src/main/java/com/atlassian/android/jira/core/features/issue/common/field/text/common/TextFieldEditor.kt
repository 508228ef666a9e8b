/*
 * Provides a plain-text field editor built on SecureEditText. initEditor creates and styles the
 * view and installs it as the parent's active view; bindEditor then fills it from a pending edit
 * or the field's content and listens for text changes while the view tree's lifecycle is at least
 * STARTED. Each change is validated at once, and the parent hears about a validation state only
 * when it differs from the last one reported. After the debounce window, an EditRequest goes to
 * the parent through onIncompleteEdit. initEditor must run before bindEditor, which fails unless
 * the active view is a SecureEditText.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.common

import android.content.Context
import android.text.Editable
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.atlassian.android.jira.core.presentation.utils.afterTextChangedEditableFlow
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ValidationResult
import com.atlassian.android.jira.core.base.di.qualifier.Debounce
import com.atlassian.android.jira.core.common.internal.util.android.themeAttributeColorFor
import com.atlassian.mobilekit.androidextensions.showSoftKeyboard
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureEditText
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Open class whose protected hooks let subclasses change extraction, display formatting,
 * validation, the request value and the request field id.
 */
open class TextFieldEditor @Inject constructor(@Debounce private val debounceMillis: Long) : FieldEditor {

    /**
     * Collector from the latest bind; cancelled on each rebind so that one binding at most reports
     * to a parent.
     */
    private var textWatcherJob: Job? = null
    /**
     * Last validation result sent to the parent; null means the next result is always reported.
     */
    private var currentValidationState: ValidationResult? = null

    private var textSize: Int = 0

    override fun initEditor(parent: FieldView) {
        val editor = createEditor(parent)
        // Read before configureEditor, which applies it as a pixel size; in the other order the
        // size would still be 0.
        textSize = editor.resources.getDimensionPixelSize(
            com.atlassian.android.jira.core.base.R.dimen.field_view_text_size
        )
        configureEditor(editor)
        parent.activeView = editor
    }

    override fun bindEditor(
        parent: FieldView,
        field: IssueField,
        existingEdit: EditRequest?,
    ) {
        // Clearing the state before rebinding forces the first validation of the new binding to
        // reach the parent.
        currentValidationState = null
        textWatcherJob?.cancel()

        val view = requireNotNull(parent.activeView) {
            "the active view should not be null, init was not called correctly"
        }

        require(view is SecureEditText) {
            "the active view is not of type ${SecureEditText::class.java.simpleName}, init was not called correctly"
        }

        val editor = view

        // A pending edit with a non-null request wins over the field's stored content, so
        // reopening the editor shows the unsaved text.
        editor.setText(
            formatEditDisplay(
                if (existingEdit == null || existingEdit.request == null) {
                    extractContentFromField(field)
                } else {
                    extractContentFromRequest(existingEdit)
                }
            )
        )

        val editorText = editor.text
        if (editorText != null) {
            // Puts the cursor after the last character.
            editor.setSelection(editorText.length)
        }

        editor.showSoftKeyboard()

        val lifecycleOwner = requireNotNull(parent.findViewTreeLifecycleOwner())

        // repeatOnLifecycle cancels listenForChanges below STARTED and restarts it when STARTED is
        // reached again.
        textWatcherJob = lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                listenForChanges(editor, field, parent)
            }
        }
    }

    protected open fun isEditValid(
        context: Context,
        value: CharSequence,
        field: IssueField
    ): ValidationResult {
        return ValidationResult(true, null)
    }

    protected open fun isEditAnUpdate(field: IssueField, newContent: Editable): ValidationResult {

        val formattedContent = formatNewEdit(field, newContent)
        // When both values are CharSequence or null, null and empty count as equal; for example,
        // stored content null and typed "" gives isDifferent false.
        val isDifferent = if (formattedContent is CharSequence? && field.content is CharSequence?) {
            formattedContent?.toString() ?: "" != field.content?.toString() ?: ""
        } else {
            // For non-text values produced by an overridden formatNewEdit, plain equals decides.
            formattedContent != field.content
        }

        // Here validity means the edit changes the value, so an unchanged edit is reported as
        // invalid.
        return ValidationResult(isDifferent, null)
    }

    open fun extractContentFromRequest(request: EditRequest): CharSequence? {
        // Converts any CharSequence request to a String, dropping spans.
        return request.getNullableRequestAs(CharSequence::class.java).let { it?.toString() }
    }

    protected open fun extractContentFromField(field: IssueField): CharSequence? {
        return field.getNullableContentAs(CharSequence::class.java)
    }

    protected open fun createEditor(parent: FieldView): SecureEditText {
        return SecureEditText(parent.context)
    }

    protected open fun configureEditor(editor: SecureEditText) {
        editor.setTextColor(
            themeAttributeColorFor(
                editor,
                com.atlassian.jira.infrastructure.ui.R.attr.contentColor
            ).value
        )

        editor.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        editor.setLineSpacing(0f, LINE_SPACING)
        editor.includeFontPadding = false
        // Zeroes left, top and right padding but keeps the bottom padding.
        editor.setPadding(0, 0, 0, editor.paddingBottom)

        // Stops the keyboard from switching to a full-screen extract editor.
        editor.imeOptions = editor.imeOptions or EditorInfo.IME_FLAG_NO_EXTRACT_UI
    }

    override fun acceptNewEdit(
        parent: FieldView,
        field: IssueField,
        existingEdit: EditRequest?
    ): Boolean {
        return true
    }

    protected open fun formatEditDisplay(content: CharSequence?): CharSequence? {
        return content
    }

    protected open fun formatNewEdit(field: IssueField, content: Editable): Any? {
        return content.toString()
    }

    protected open fun getRequestFieldId(field: IssueField): String = field.key

    override fun editorInactive(parent: FieldView, field: IssueField) {
    }

    override fun onParentUpdated(parent: FieldView) {
    }

    private suspend fun listenForChanges(editor: SecureEditText, field: IssueField, parent: FieldView) {
        // onEach runs on every change before the debounce, so validation feedback is immediate
        // while requests are throttled.
        editor.afterTextChangedEditableFlow.onEach { editable ->
            val content: Editable = editable ?: SpannableStringBuilder()
            patchLineSpacing(editor)
            val newState = isEditValid(editor.context, content, field)
            updateIfStateNotCurrent(newState, parent)
            if (newState.isValid) {
                // The update check runs only for valid text, and its result may replace the
                // validity state just sent.
                updateIfStateNotCurrent(isEditAnUpdate(field, content), parent)
            }
        }.debounce(debounceMillis).collect { editable ->
            val content: Editable = editable ?: SpannableStringBuilder()
            // Both checks run again on the debounced value, because the state stored by onEach may
            // belong to an earlier keystroke.
            val isValid = isEditValid(
                editor.context,
                content,
                field
            ).isValid && isEditAnUpdate(field, content).isValid
            // Invalid or unchanged text sends a null value with isValid false, so the parent
            // learns that no usable edit exists.
            val request = EditRequest(
                getRequestFieldId(field),
                if (isValid) formatNewEdit(field, content) else null,
                isValid,
                EditRequest.EditType.UPDATE
            )
            parent.onIncompleteEdit(request)
        }
    }

    /*
     * Resets the line spacing and then re-applies the current values.
     */
    private fun patchLineSpacing(view: TextView) {
        // The current values are captured first so the second call restores them exactly.
        val extra = view.lineSpacingExtra
        val multiplier = view.lineSpacingMultiplier
        view.setLineSpacing(0f, 1f)
        view.setLineSpacing(extra, multiplier)
    }

    private fun updateIfStateNotCurrent(
        newValidationState: ValidationResult,
        parent: FieldView
    ) {
        // Compared with equals, so an equal result from a new instance does not notify the parent
        // again.
        if (newValidationState != currentValidationState) {
            currentValidationState = newValidationState
            parent.onValidationStateChanged(newValidationState)
        }
    }

    companion object {
        /**
         * Line-spacing multiplier, used with zero extra spacing in configureEditor.
         */
        const val LINE_SPACING = 1.4f
    }
}
