/*
 * Edits a single-value version field through a searchable bottom sheet. It lets the user pick one
 * allowed version, a "none" entry, or a version they have just created. bindEditor builds the list
 * and shows the sheet. The search header and onCreated both rebind it with the updated query or
 * selection. onDialogDismiss turns the final selectedValue into an edit request. The class keeps
 * mutable state between rebinds: the field, the parent, the search query, newly created values and
 * a pending scroll target. onDialogDismiss resets that state.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions

import android.content.Context

import androidx.fragment.app.FragmentManager

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.util.showDialogFragment
import com.atlassian.android.jira.core.features.issue.common.field.common.screenstate.IssueScreenState
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.IterableValueCreator
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.SelectListFieldEditor
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldValue
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.IterableValueCreatedListener
import com.atlassian.jira.feature.releases.ReleasesUIProvider
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.EmptyStateConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.HeaderConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.ImageAction
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.jira.infrastructure.ui.components.bottomsheet.displayBaseBottomSheetDialogFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView
import javax.inject.Inject

/**
 * Also acts as the listener for the create-version dialog, so a created version comes back through
 * onCreated.
 */
internal class SingleVersionFieldEditor @Inject constructor(
    private val fragmentManager: FragmentManager,
    private val issueScreenState: IssueScreenState,
    private val releasesUIProvider: ReleasesUIProvider
) : SelectListFieldEditor(fragmentManager), IterableValueCreatedListener {

    /**
     * Set on every bindEditor call. onCreated needs a prior bindEditor, or accessing this field
     * throws.
     */
    private lateinit var field: IssueField
    private lateinit var parent: FieldView
    /**
     * One-shot scroll target, consumed and cleared by onItemsUpdated.
     */
    private var scrollToItem: SelectableState<IssueFieldValue>? = null
    /**
     * Current search text. It is cleared on dismiss and after a creation.
     */
    private var queryState: String = ""
    /**
     * Versions created during this sheet session, most recent first. They are shown above the
     * allowed values.
     */
    private var newlyCreatedValues: List<IssueFieldValue> = emptyList()
    private val searchBarHint = R.string.search_versions_hint

    /**
     * Rebuilt on every search change and after each creation, so the list always reflects the
     * current query, selection and created values.
     */
    override fun bindEditor(
        parent: FieldView,
        field: IssueField,
        editRequest: EditRequest?
    ) {
        this.parent = parent
        this.field = field

        val context = parent.context
        val availableVersions = getListValues(context, field)
        // The synthetic "-1" id marks the none choice. onDialogDismiss turns it into a null value.
        val noneValue = IssueFieldValue(
            "-1",
            null,
            value = parent.context.getString(R.string.issue_field_single_select_none)
        )

        // selected versions come first
        val sortedVersions = availableVersions
            .filter { isFieldValueSelected(it, field, editRequest) }
            .plus(availableVersions)
            .distinct()

        // The none entry comes first, then created values, then the sorted versions. Entries whose
        // display text is null never pass the filter.
        val list = (listOf(noneValue) + newlyCreatedValues + sortedVersions)
            .filter { it.userDisplayableText?.contains(queryState, ignoreCase = true) ?: false }
            .map { fieldValue ->
                SelectableState(
                    fieldValue,
                    isFieldValueSelected(fieldValue, field, editRequest)
                )
            }

        // Keeps a choice already made in this session across rebinds. Only the first bind seeds it
        // from the list.
        selectedValue = selectedValue ?: list.firstOrNull { it.isSelected }?.item

        // Re-points a create-version dialog already shown under the shared tag at this editor, so
        // its result still reaches onCreated.
        val createVersionFragment = fragmentManager.findFragmentByTag(CREATE_VERSION_FRAGMENT_TAG)
        (createVersionFragment as? IterableValueCreator)?.setListener(this@SingleVersionFieldEditor)

        fragmentManager.displayBaseBottomSheetDialogFragment(
            tag = getEditorDialogTag(field),
            fragmentCreator = { BottomSheetFragment<SelectableState<IssueFieldValue>, IconTitleSubtitleItemView>() },
            onDialogReady = { fragment ->
                onDialogReady(parent, fragment, list, field)
            },
            onDialogDismissed = { onDialogDismiss(parent, field, editRequest) }
        )
    }

    /**
     * Clears the session state first, so the next opening starts with no query and no created
     * values.
     */
    override fun onDialogDismiss(
        parent: FieldView,
        field: IssueField,
        editRequest: EditRequest?
    ) {
        queryState = ""
        newlyCreatedValues = emptyList()

        val currentIssueValue: IssueFieldValue? = field.getNullableContentAs(IssueFieldValue::class.java)
        // Reopening and leaving the same value cancels the edit without a request. This includes
        // the case where both ids are null.
        if (currentIssueValue?.id == selectedValue?.id) {
            parent.onCancelEdit()
        } else if (selectedValue?.id == "-1") {
            parent.onCompleteEdit(EditRequest(field.key, null, true, EditRequest.EditType.UPDATE))
        } else {
            parent.onCompleteEdit(EditRequest(field.key, selectedValue, true, EditRequest.EditType.UPDATE))
        }
    }

    /**
     * Copies the allowed values from the edit metadata. requireEditMeta suggests the field is
     * expected to carry edit metadata.
     */
    override fun getListValues(context: Context, field: IssueField): List<IssueFieldValue> {
        return ArrayList(field.requireEditMeta().allowedValues)
    }

    /**
     * Once the user has picked something, only that value counts as selected. The field's existing
     * value is ignored from then on.
     */
    override fun isFieldValueSelected(value: IssueFieldValue, field: IssueField, editRequest: EditRequest?): Boolean = if (selectedValue != null) {
        value == selectedValue
    } else {
        super.isFieldValueSelected(value, field, editRequest)
    }

    override fun getHeaderConfiguration(
        field: IssueField,
        parent: FieldView
    ): HeaderConfiguration<SelectableState<IssueFieldValue>, IconTitleSubtitleItemView, BottomSheetFragment<SelectableState<IssueFieldValue>, IconTitleSubtitleItemView>> {
        return HeaderConfiguration.SearchHeader(
            hint = parent.context.getString(searchBarHint),
            onSearch = { _, newQuery, _ ->
                queryState = newQuery
                bindEditor(parent, field, null)
                true
            },
            onSearchFocus = {
                it.container.setFullScreen(true)
                it.container.expand()
            },
            action = ImageAction(action = {
                onCreateClicked()
            })
        )
    }

    override fun getEmptyState(
        context: Context,
        state: List<SelectableState<IssueFieldValue>>
    ): EmptyStateConfiguration = when {
        // The empty state appears only when the filter leaves no entries, not even the none entry.
        state.isEmpty() -> EmptyStateConfiguration.EmptyState(
            image = R.drawable.jira_ic_file_cabinet,
            title = context.getString(R.string.issue_edit_versions_empty_state_title),
            body = context.getString(R.string.issue_edit_versions_empty_state_body)
        )
        else -> EmptyStateConfiguration.NoEmptyState
    }

    /**
     * Called by the create-version dialog with the new version.
     */
    override fun onCreated(value: IssueFieldValue) {
        // Clears the query so the new version is not hidden by an old search.
        queryState = ""
        // if there was newly created value in the previous session it has the priority to be displayed first
        newlyCreatedValues = listOf(value) + newlyCreatedValues

        // select the newly created value
        selectedValue = value

        // assign newly created value to the field
        val editRequest = EditRequest(field.key, value, true, EditRequest.EditType.UPDATE)

        // scroll to the none value
        val noneValue = IssueFieldValue(
            "-1",
            null,
            value = parent.context.getString(R.string.issue_field_single_select_none)
        )
        // The none entry sits at the top of the list. Scrolling to it brings the newly created
        // value, which comes right after it, into view.
        scrollToItem = SelectableState(noneValue)

        // The edit request marks the new value as selected during this rebind, ahead of the
        // field's stored value.
        bindEditor(parent, field, editRequest)
    }

    /**
     * Builds the editor for the current issue's project. The dialog's listener is set to this
     * class so the result reaches onCreated.
     */
    private fun onCreateClicked() {
        fragmentManager.showDialogFragment(
            tag = CREATE_VERSION_FRAGMENT_TAG,
            fragmentCreator = { releasesUIProvider.buildVersionEditor(issueScreenState.requireProject) },
            onDialogReady = { createVersionFragment ->
                releasesUIProvider.setVersionEditorListener(createVersionFragment, this@SingleVersionFieldEditor)
            }
        )
    }

    override fun onItemsUpdated(fragment: BottomSheetFragment<SelectableState<IssueFieldValue>, IconTitleSubtitleItemView>) {
        // Runs only once per pending target. The search header is cleared before scrolling so the
        // whole list is shown.
        scrollToItem?.let {
            fragment.clearSearchHeader()
            fragment.scrollTo(it)
            scrollToItem = null
        }
    }
}
