/*
 * Drives in-place editing of an issue's summary inside the sub-header view. bindEditor fills the
 * SubHeaderFieldView from the field or an existing edit, then starts a lifecycle-bound coroutine
 * that watches the summary text. Each text change is checked at once to enable or disable the save
 * button, while a debounced copy of the same stream reports an EditRequest to the parent
 * FieldView. The watcher job and the last validation result are kept between calls, and bindEditor
 * needs the parent to already hold an active SubHeaderFieldView and a view-tree lifecycle owner.
 */
package com.atlassian.android.jira.core.features.issue.common.field.subheader

import android.text.Editable
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.atlassian.android.jira.core.presentation.utils.afterTextChangedEditableFlow
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ValidationResult
import com.atlassian.android.jira.core.features.issue.ViewIssueFeatureFlagConfig
import com.atlassian.android.jira.core.base.di.qualifier.Debounce
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureEditText
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SummarySubHeaderFieldEditor @Inject constructor(
    @Debounce private val debounceMillis: Long,
    viewIssueRemoteConfig: ViewIssueFeatureFlagConfig
) : FieldEditor {

    /**
     * Read once at construction, so a config change only takes effect for editors created
     * afterwards.
     */
    private val isHierarchyBreadcrumbsEnabled: Boolean = viewIssueRemoteConfig.isHierarchyBreadcrumbsEnabled()

    /**
     * Held so a rebind can cancel the previous watcher and leave only one collector on the summary
     * text.
     */
    private var textWatcherJob: Job? = null

    /**
     * Starts as null, so the first validation result always differs and always sets the save
     * button.
     */
    private var currentValidationState: ValidationResult? = null

    override fun initEditor(parent: FieldView) = Unit

    override fun bindEditor(
        parent: FieldView,
        field: IssueField,
        existingEdit: EditRequest?
    ) {
        val subHeaderContent = getRequestOrContent(field, existingEdit)
        val subHeaderView = requireNotNull(parent.activeView) {
            "the active view should not be null, init was not called correctly"
        }
        require(subHeaderView is SubHeaderFieldView) {
            "the active view is not of type ${SubHeaderFieldView::class.java.simpleName}, init was not called correctly"
        }
        subHeaderView.bindAsEditing(
            assignee = subHeaderContent.assignee,
            type = subHeaderContent.type,
            issueKey = subHeaderContent.key,
            summary = subHeaderContent.summary,
            isMajorIncidentVisible = subHeaderContent.isMajorIncident,
            shouldShowBreadcrumbs = isHierarchyBreadcrumbsEnabled
        )
        // Without this cancel, each rebind would add another collector and send duplicate edit
        // requests.
        textWatcherJob?.cancel()
        // Throws if the parent is not attached under a lifecycle owner, because the watcher needs
        // a scope to run in.
        val owner = requireNotNull(parent.findViewTreeLifecycleOwner())
        textWatcherJob = owner.lifecycleScope.launch {
            // Collection stops when the owner drops below STARTED and restarts from a fresh flow
            // when it is started again.
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                listenForChanges(subHeaderView.getSummaryEt(), field, parent)
            }
        }
    }

    private suspend fun listenForChanges(
        subheaderSummary: SecureEditText,
        field: IssueField,
        parent: FieldView
    ) {
        subheaderSummary
            .afterTextChangedEditableFlow
            .onEach { summaryEdit ->
                val edit = summaryEdit?.toString()
                // Runs on every text change, before the debounce, so layout and button state
                // follow each keystroke.
                patchLineSpacing(subheaderSummary)
                val validationState = isEditValid(edit)
                // Both checks share currentValidationState, so the button shows whichever result
                // ran last: text equal to the original summary first enables the button (valid),
                // then disables it (not an update).
                updateIfStateNotCurrent(validationState, parent)
                if (validationState.isValid && summaryEdit != null) {
                    updateIfStateNotCurrent(isEditAnUpdate(field, summaryEdit), parent)
                }
            }
            .flowOn(Dispatchers.Main)
            .debounce(debounceMillis)
            .collect { summaryEdit: Editable? ->
                val validation = isEditValid(summaryEdit)
                val isValidUpdate = validation.isValid && summaryEdit != null &&
                    isEditAnUpdate(field, summaryEdit).isValid
                // The value is null whenever the text is empty, too long or unchanged, and the
                // request's validity flag is false in those cases.
                val finalUpdatedValue = if (isValidUpdate && summaryEdit != null) {
                    summaryEdit.toString()
                } else {
                    null
                }
                parent.onIncompleteEdit(
                    EditRequest(
                        SUMMARY_RES_KEY,
                        finalUpdatedValue,
                        isValidUpdate,
                        EditRequest.EditType.UPDATE
                    )
                )
            }
    }

    override fun editorInactive(
        parent: FieldView,
        field: IssueField
    ) = Unit

    override fun onParentUpdated(parent: FieldView) = Unit

    override fun acceptNewEdit(
        parent: FieldView,
        field: IssueField,
        existingEdit: EditRequest?
    ): Boolean = true

    private fun onValidationStateChanged(
        validationResult: ValidationResult,
        parent: FieldView
    ) {
        val subHeaderView = requireNotNull(parent.activeView) {
            "the active view should not be null, init was not called correctly"
        }
        require(subHeaderView is SubHeaderFieldView) {
            "the active view is not of type ${SubHeaderFieldView::class.java.simpleName}, init was not called correctly"
        }
        subHeaderView.getSaveBtn().isEnabled = validationResult.isValid
    }

    private fun isEditValid(newContent: CharSequence?): ValidationResult = when {
        // The bound is exclusive: 254 characters pass, while 255 or more fail, as do null and
        // empty text.
        newContent.isNullOrEmpty() || newContent.length >= MAX_SUBHEADER_LENGTH -> ValidationResult(
            false
        )
        else -> ValidationResult(true)
    }

    private fun isEditAnUpdate(
        field: IssueField,
        newContent: Editable
    ): ValidationResult {
        val fieldContent = field.getContentAs(SubHeaderContent::class.java)
        // Compared as plain strings, so edits that differ only in spans or styling count as no
        // update.
        val originalTextValue = fieldContent.summary.getContentAs(CharSequence::class.java).toString()
        val isUpdateValue = newContent.toString() != originalTextValue
        return ValidationResult(isUpdateValue)
    }

    private fun patchLineSpacing(editText: TextView) {
        // resets and restores the line spacing so the text is laid out again
        val extra = editText.lineSpacingExtra
        val multiplier = editText.lineSpacingMultiplier
        editText.setLineSpacing(0F, 1F)
        editText.setLineSpacing(extra, multiplier)
    }

    private fun updateIfStateNotCurrent(
        newValidationState: ValidationResult,
        parent: FieldView
    ) {
        // Skips redundant button updates when the result equals the previous one.
        if (newValidationState != currentValidationState) {
            currentValidationState = newValidationState
            onValidationStateChanged(newValidationState, parent)
        }
    }

    companion object {
        const val MAX_SUBHEADER_LENGTH = 255
        private const val SUMMARY_RES_KEY = "com.atlassian.android.jira.core.base:subheader:summary"
    }
}
