package com.atlassian.android.jira.core.features.issue.common.field.selectlist

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.EmptyStateConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.HeaderConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.ItemsConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SubHeaderConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldValue
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.AdapterItem
import com.atlassian.jira.infrastructure.ui.components.bottomsheet.displayBaseBottomSheetDialogFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.flushCallbacksAndDismiss
import javax.inject.Inject

/**
 * Fixed tag string for the select list bottom sheet fragment.
 */
private const val BOTTOM_SHEET_FRAGMENT_TAG = "SELECT_LIST_BOTTOM_SHEET_FRAGMENT_TAG"

internal const val EMPTY_ID = "-1"

private typealias SelectListSheet = BottomSheetFragment<SelectableState<IssueFieldValue>, IconTitleSubtitleItemView>

/**
 * Edits a single-value field through a bottom sheet listing the values it allows. Picking a value
 * closes the sheet; the pick is sent as the field's edit when the sheet goes away, and a sheet
 * closed without a pick cancels the edit.
 */
open class SelectListFieldEditor(
    private val fragmentManager: FragmentManager,
    private val delegate: Delegate = DefaultDelegate
) : FieldEditor {

    /**
     * Turns the picked value into the field's edit.
     */
    interface Delegate {
        fun createEditRequest(field: IssueField, selectedValue: IssueFieldValue): EditRequest
    }

    /**
     * Sends the picked value itself; the "none" value ([EMPTY_ID]) clears the field.
     */
    object DefaultDelegate : Delegate {
        override fun createEditRequest(field: IssueField, selectedValue: IssueFieldValue): EditRequest =
            EditRequest(
                field.key,
                if (selectedValue.id == EMPTY_ID) null else selectedValue,
                true,
                EditRequest.EditType.UPDATE
            )
    }

    @Inject constructor(fragmentManager: FragmentManager) : this(fragmentManager, DefaultDelegate)

    /**
     * The value picked in the open sheet; null until the user picks one.
     */
    protected var selectedValue: IssueFieldValue? = null

    /**
     * The sheet that [bindEditor] shows, once it is ready.
     */
    protected lateinit var container: SelectListSheet

    override fun initEditor(parent: FieldView) {
    }

    override fun bindEditor(parent: FieldView, field: IssueField, existingEdit: EditRequest?) {
        val list = getListValues(parent.context, field)
            .map { SelectableState(it, isFieldValueSelected(it, field, existingEdit)) }

        fragmentManager.displayBaseBottomSheetDialogFragment(
            tag = getEditorDialogTag(field),
            fragmentCreator = { SelectListSheet() },
            onDialogReady = { fragment -> onDialogReady(parent, fragment, list, field) },
            onDialogDismissed = { onDialogDismiss(parent, field, existingEdit) }
        )
    }

    override fun editorInactive(parent: FieldView, field: IssueField) {
        fragmentManager.flushCallbacksAndDismiss(getEditorDialogTag(field))
    }

    override fun acceptNewEdit(parent: FieldView, field: IssueField, existingEdit: EditRequest?): Boolean = true

    override fun onParentUpdated(parent: FieldView) {
    }

    /**
     * Binds the ready sheet to the values; a tap picks the value and closes the sheet.
     */
    protected fun onDialogReady(
        parent: FieldView,
        fragment: SelectListSheet,
        list: List<SelectableState<IssueFieldValue>>,
        field: IssueField
    ) {
        container = fragment
        fragment.bind(
            BottomSheetConfiguration(
                header = getHeaderConfiguration(field, parent),
                subHeader = getSubHeaderConfiguration(parent.context),
                emptyState = getEmptyState(parent.context, list),
                items = ItemsConfiguration(
                    items = list.map { AdapterItem.Item(it) },
                    createView = { viewGroup -> IconTitleSubtitleItemView(viewGroup.context) },
                    bindView = { item, view -> bindEditorItem(item, view) },
                    areItemsTheSame = { lhs, rhs -> lhs.item.id == rhs.item.id },
                    areContentsTheSame = { lhs, rhs -> lhs == rhs },
                    onItemClicked = { selectableState ->
                        selectedValue = selectableState.item
                        fragment.dismiss()
                    }
                )
            ),
            onItemsUpdated = { onItemsUpdated(fragment) }
        )
    }

    /**
     * Sends the pick, or cancels the edit when nothing was picked or the pick is the current value.
     */
    open fun onDialogDismiss(parent: FieldView, field: IssueField, editRequest: EditRequest?) {
        val picked = selectedValue
        selectedValue = null
        val current = field.getNullableContentAs(IssueFieldValue::class.java)
        if (picked == null || (current != null && current.id == picked.id)) {
            parent.onCancelEdit()
        } else {
            parent.onCompleteEdit(delegate.createEditRequest(field, picked))
        }
    }

    open fun getListValues(context: Context, field: IssueField): List<IssueFieldValue> =
        field.requireEditMeta().allowedValues

    /**
     * A value is selected when it is the value of an edit in progress, else the field's content,
     * matched by id.
     */
    open fun isFieldValueSelected(value: IssueFieldValue, field: IssueField, editRequest: EditRequest?): Boolean {
        val current = if (editRequest != null && editRequest.isUpdatingContent) {
            editRequest.getNullableRequestAs(IssueFieldValue::class.java)
        } else {
            field.getNullableContentAs(IssueFieldValue::class.java)
        }
        return if (current == null) value.id == EMPTY_ID else current.id == value.id
    }

    open fun getHeaderConfiguration(
        field: IssueField,
        parent: FieldView
    ): HeaderConfiguration<SelectableState<IssueFieldValue>, IconTitleSubtitleItemView, SelectListSheet> =
        HeaderConfiguration.Title(field.title.orEmpty())

    open fun getSubHeaderConfiguration(
        context: Context
    ): SubHeaderConfiguration<SelectableState<IssueFieldValue>, IconTitleSubtitleItemView, SelectListSheet> =
        SubHeaderConfiguration.NoSubHeader

    open fun getEmptyState(
        context: Context,
        state: List<SelectableState<IssueFieldValue>>
    ): EmptyStateConfiguration = EmptyStateConfiguration.NoEmptyState

    open fun bindEditorItem(singleSelectState: SelectableState<IssueFieldValue>, view: IconTitleSubtitleItemView) {
        view.bind(singleSelectState)
    }

    /**
     * Called each time the sheet has shown a new list.
     */
    open fun onItemsUpdated(fragment: SelectListSheet) {
    }

    protected fun getEditorDialogTag(field: IssueField) = "$BOTTOM_SHEET_FRAGMENT_TAG${field.key}"
}
