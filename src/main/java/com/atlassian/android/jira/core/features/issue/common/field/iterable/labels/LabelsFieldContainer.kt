/*
 * Makes a tap on the labels field, while viewing, either open a bottom sheet of labels or go
 * straight to editing. initContainer installs the click listener. bindAsViewing re-checks any
 * sheet already open under FRAGMENT_TAG on each rebind and dismisses it when it should no longer
 * show. maybeShowBottomSheet picks the mode. The showBottomSheet overloads build the rows and
 * configure the fragment, whose row clicks go either to editing or to ShowIssuesInLabel.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.labels

import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.iterable.text.presentation.IterableFieldContainer
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ViewInfo
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.AdapterItem.Item
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.HeaderConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.ItemsConfiguration
import com.atlassian.jira.infrastructure.ui.components.bottomsheet.displayBaseBottomSheetDialogFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleConfig
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView
import javax.inject.Inject

/**
 * Container for the Labels field.
 * - In view mode, a click shows a bottom sheet listing the labels, or requests editing when there are none.
 * - Choosing a label shows the issues with that label.
 */
class LabelsFieldContainer @Inject constructor(
    private val fragmentManager: FragmentManager,
    private val showIssuesInLabel: ShowIssuesInLabel
) : IterableFieldContainer() {

    override fun initContainer(parent: FieldView) {
        super.initContainer(parent)
        // Only the VIEWING state is handled, and the listener returns whether a sheet is now
        // showing; every other state returns false without acting.
        parent.onFieldClickedListener = { view, field, _, state, _ ->
            when (state) {
                ViewInfo.State.VIEWING -> maybeShowBottomSheet(view, field.title, view.canEdit(), field.getLabels())
                else -> false
            }
        }
    }

    override fun bindAsViewing(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        isCreating: Boolean
    ) {
        super.bindAsViewing(parent, field, request, isCreating)

        // An existing sheet is shown again with the fresh labels and permission. If the new mode
        // is not Show it is dismissed. For example, when the last label is removed and editing is
        // allowed, the mode is Edit: editing is requested and the old sheet closes.
        val bottomSheet = fragmentManager.findFragmentByTag(FRAGMENT_TAG)
        if (bottomSheet != null && maybeShowBottomSheet(parent, field.title, parent.canEdit(), field.getLabels()) == false) {
            (bottomSheet as? DialogFragment)?.dismiss()
        }
    }

    /**
     * @return whether is currently showing a BottomSheet
     */
    private fun maybeShowBottomSheet(view: FieldView, title: String?, canEdit: Boolean, labels: List<CharSequence>): Boolean {
        // Examples: canEdit true with labels [a] gives Show, canEdit true with [] gives Edit, and
        // canEdit false with [] gives DoNotShow.
        val mode = BottomSheetMode.get(canEdit, labels.isNotEmpty())
        when (mode) {
            BottomSheetMode.Edit -> view.onRequestEdit()
            BottomSheetMode.Show -> showBottomSheet(view, title, canEdit, labels)
            BottomSheetMode.DoNotShow -> {
            }
        }
        // Edit returns false even though it triggered editing, so callers see it as no sheet
        // showing.
        return mode == BottomSheetMode.Show
    }

    private fun showBottomSheet(view: FieldView, title: String?, canEdit: Boolean, labels: List<CharSequence>) {
        val items = mutableListOf<Item<LabelBottomSheetItem>>()
        // Labels keep their incoming order, one Label row each.
        labels.mapTo(items, { Item(LabelBottomSheetItem.Label(it)) })
        if (canEdit) {
            // Inserting at index 0 puts the action first, giving rows such as [ChangeLabels, a,
            // b].
            items.add(0, Item(LabelBottomSheetItem.ChangeLabels))
        }
        showBottomSheet(view, title, items.toList())
    }

    private fun showBottomSheet(
        view: FieldView,
        title: String?,
        items: List<Item<LabelBottomSheetItem>>
    ) {
        // The tag passed here is the one bindAsViewing looks up. A null title becomes an empty
        // header. Rows are treated as the same item only by identity and as having the same
        // content by equality.
        displayBaseBottomSheetDialogFragment(view.context, FRAGMENT_TAG, { BottomSheetFragment<LabelBottomSheetItem, IconTitleSubtitleItemView>() }, { fragment ->
            val sheetConfig = BottomSheetConfiguration<LabelBottomSheetItem, IconTitleSubtitleItemView, BottomSheetFragment<LabelBottomSheetItem, IconTitleSubtitleItemView>>(
                header = HeaderConfiguration.Title(title ?: ""),
                items = ItemsConfiguration(
                    items = items,
                    createView = { parent: ViewGroup ->
                        IconTitleSubtitleItemView(parent.context)
                    },
                    bindView = this::bindView,
                    areItemsTheSame = { a, b -> a === b },
                    areContentsTheSame = { a, b -> a == b },
                    onItemClicked = { item ->
                        when (item) {
                            // After either branch the sheet is dismissed, so a choice always
                            // closes it.
                            LabelBottomSheetItem.ChangeLabels -> view.onRequestEdit()
                            is LabelBottomSheetItem.Label -> {
                                showIssuesInLabel.execute(view, item.text)
                            }
                        }
                        container.dismiss()
                    }
                )
            )
            fragment.bind(sheetConfig)
        })
    }

    /**
     * Each row shows only a title: a label is formatted into the view_label string, and the action
     * uses the change_labels string.
     */
    private fun bindView(item: LabelBottomSheetItem, view: IconTitleSubtitleItemView) {
        val text = when (item) {
            is LabelBottomSheetItem.Label -> view.resources.getString(R.string.view_label, item.text)
            LabelBottomSheetItem.ChangeLabels -> view.resources.getString(R.string.change_labels)
        }

        view.bind(IconTitleSubtitleConfig.TitleOnly(text, false))
    }
}

/**
 * Shared by the display call and the lookup in bindAsViewing, so both must stay on this one value.
 */
private const val FRAGMENT_TAG = "LABEL_BOTTOM_SHEET"

/**
 * Reads the field content as an Iterable and keeps only CharSequence elements. Missing content
 * gives an empty list, and non-text elements are dropped without error.
 */
internal fun IssueField.getLabels(): List<CharSequence> =
    getNullableContentAs(Iterable::class.java)?.filterIsInstance<CharSequence>()?.toList() ?: emptyList()
