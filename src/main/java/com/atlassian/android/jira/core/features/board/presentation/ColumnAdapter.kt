/*
 * Feeds a board column's RecyclerView from a list of RowModel rows, diffed by a wrapped
 * RowModelDiffCallback. getItemViewType maps each row subtype to a view type. onCreateViewHolder
 * inflates the matching binding and gives the shared delegate and editor objects to the holder.
 * onBindViewHolder then casts the holder back to that subtype before binding. The adapter keeps
 * the selected issue id and applies it at bind time, reports list swaps through onAdapterChanged,
 * and calls recycle() on recycled holders.
 */
package com.atlassian.android.jira.core.features.board.presentation

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.atlassian.android.jira.core.common.internal.util.android.recyclerview.wrapDiffUtilItemCallback
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.features.board.databinding.ViewColumnEmptySprintBinding
import com.atlassian.android.jira.core.features.board.databinding.ViewColumnFooterBinding
import com.atlassian.android.jira.core.features.board.databinding.ViewColumnIssueItemBinding
import com.atlassian.android.jira.core.features.board.databinding.ViewColumnNoIssuesBinding
import com.atlassian.android.jira.core.features.board.databinding.ViewColumnSectionHeaderBinding
import com.atlassian.android.jira.core.features.board.databinding.ViewIssueDropTargetBinding
import com.atlassian.android.jira.core.features.board.inlinecreate.BoardInlineCreateController
import com.atlassian.android.jira.core.features.board.inlinecreate.InlineCreateMediaViewModelInterface
import com.atlassian.android.jira.core.features.board.inlinecreate.column.IssueEditor
import com.atlassian.android.jira.core.features.board.inlinecreate.column.IssueEditorFocusHelper
import com.atlassian.android.jira.core.features.board.presentation.ColumnLineItemHolder.BoardEmptySprintViewHolder
import com.atlassian.android.jira.core.features.board.presentation.ColumnLineItemHolder.BoardIssueViewHolder
import com.atlassian.android.jira.core.features.board.presentation.ColumnLineItemHolder.BoardNoIssuesViewHolder
import com.atlassian.android.jira.core.features.board.presentation.ColumnLineItemHolder.DropTargetViewHolder
import com.atlassian.android.jira.core.features.board.presentation.ColumnLineItemHolder.InlineCreateViewHolder
import com.atlassian.android.jira.core.features.board.presentation.ColumnLineItemHolder.SectionHeaderViewHolder
import com.atlassian.android.jira.core.features.board.presentation.RowModel.EmptyCreate
import com.atlassian.android.jira.core.features.board.presentation.RowModel.IssueModel
import kotlin.properties.Delegates

class ColumnAdapter(
  private val onAdapterChanged: (oldList: List<RowModel>, newList: List<RowModel>) -> Unit,
  private val issueEditorFocusHelper: IssueEditorFocusHelper,
  private val issueEditor: IssueEditor,
  private val delegate: Delegate,
  private val inlineCreateMediaViewModel: InlineCreateMediaViewModelInterface,
) : ListAdapter<RowModel, ColumnLineItemHolder>(RowModelDiffCallback.wrapDiffUtilItemCallback()) {
  /**
   * Changing the id rebinds two rows, the one with the old id and the one with the new id, so
   * onBindViewHolder can clear one highlight and set the other. Both positions are found by
   * scanning currentList for an IssueModel whose issue id matches. Setting the same id again
   * notifies nothing.
   */
  var selectedIssue: Long? by Delegates.observable(null) { _, old, new ->
    val oldIndex = currentList.indexOfFirst { (it as? IssueModel)?.issue?.id == old }
    val newIndex = currentList.indexOfFirst { (it as? IssueModel)?.issue?.id == new }

    if (old != new) {
      notifyItemChanged(oldIndex)
      notifyItemChanged(newIndex)
    }
  }

  /**
   * One implementation covers the callbacks of every holder, so onCreateViewHolder can pass the
   * same delegate to the inline-create, section-header, issue and empty-sprint holders.
   */
  interface Delegate :
    BoardInlineCreateController.Delegate,
    SectionHeaderViewHolder.Delegate,
    BoardIssueViewHolder.Delegate,
    BoardEmptySprintViewHolder.Delegate

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColumnLineItemHolder {
    // viewType comes from getItemViewType, so these branches must cover each constant it returns;
    // any other value throws.
    return when (viewType) {
      VIEW_TYPE_NO_ISSUES -> BoardNoIssuesViewHolder(
        ViewColumnNoIssuesBinding.inflate(parent.layoutInflater, parent, false)
      )
      // Only the inline-create footer gets the editor, its focus helper and the media view model.
      VIEW_TYPE_INLINE_CREATE -> InlineCreateViewHolder(
        ViewColumnFooterBinding.inflate(parent.layoutInflater, parent, false),
        issueEditor,
        issueEditorFocusHelper,
        delegate,
        inlineCreateMediaViewModel
      )
      VIEW_TYPE_SECTION_HEADER -> SectionHeaderViewHolder(
        ViewColumnSectionHeaderBinding.inflate(parent.layoutInflater, parent, false),
        delegate,
      )
      VIEW_TYPE_DROP_TARGET -> DropTargetViewHolder(
        ViewIssueDropTargetBinding.inflate(parent.layoutInflater, parent, false),
      )
      VIEW_TYPE_BOARD_ISSUE -> BoardIssueViewHolder(
        ViewColumnIssueItemBinding.inflate(parent.layoutInflater, parent, false),
        delegate,
      )
      VIEW_TYPE_EMPTY_SPRINT -> BoardEmptySprintViewHolder(
        ViewColumnEmptySprintBinding.inflate(parent.layoutInflater, parent, false),
        delegate
      )
      else -> throw IllegalStateException("Unsupported view type provided")
    }
  }

  override fun onBindViewHolder(holder: ColumnLineItemHolder, position: Int) {
    // The bind helper throws if the holder created for this row's view type is not the class named
    // here, so this when and getItemViewType must stay in step.
    when (val item = getItem(position)) {
      is IssueModel -> holder.bind<BoardIssueViewHolder> {
        it.bind(item)
        // Selection is read at bind time, which is why the selectedIssue observer only has to
        // request a rebind.
        val isSelected = item.issue.id == selectedIssue
        it.itemView.isSelected = isSelected
      }
      is RowModel.PendingCreateIssueModel -> holder.bind<BoardIssueViewHolder> {
        // Pending-create rows share the issue holder and layout but are given no selection state.
        it.bind(item)
      }
      is RowModel.SectionHeader -> holder.bind<SectionHeaderViewHolder> { it.bind(item) }
      is RowModel.InlineCreate -> holder.bind<InlineCreateViewHolder> { it.bind(item) }
      is RowModel.IssueDropTarget -> holder.bind<DropTargetViewHolder> { it.bind(item) }
      is RowModel.EmptySprint -> holder.bind<BoardEmptySprintViewHolder> { it.bind(item) }
      is EmptyCreate -> holder.bind<BoardNoIssuesViewHolder> { it.bind(item) }
    }
  }

  /**
   * IssueModel and PendingCreateIssueModel share one view type, so their holders are
   * interchangeable. The when has no else, so each new RowModel subtype must be mapped here.
   */
  override fun getItemViewType(position: Int): Int = when (getItem(position)) {
    is IssueModel, is RowModel.PendingCreateIssueModel -> VIEW_TYPE_BOARD_ISSUE
    is EmptyCreate -> VIEW_TYPE_NO_ISSUES
    is RowModel.SectionHeader -> VIEW_TYPE_SECTION_HEADER
    is RowModel.InlineCreate -> VIEW_TYPE_INLINE_CREATE
    is RowModel.IssueDropTarget -> VIEW_TYPE_DROP_TARGET
    is RowModel.EmptySprint -> VIEW_TYPE_EMPTY_SPRINT
  }

  /**
   * Runs once a submitted list has been applied and passes both the replaced list and the new one
   * to the owner.
   */
  override fun onCurrentListChanged(previousList: List<RowModel>, currentList: List<RowModel>) {
    onAdapterChanged(previousList, currentList)
  }

  override fun onViewRecycled(holder: ColumnLineItemHolder) {
    super.onViewRecycled(holder)
    holder.recycle()
  }
}

/**
 * Non-issue rows use negative view types and issue rows use 0; ColumnLineItemDecoration compares
 * against VIEW_TYPE_SECTION_HEADER to skip headers.
 */
const val VIEW_TYPE_NO_ISSUES = -1

const val VIEW_TYPE_SECTION_HEADER = -2

const val VIEW_TYPE_INLINE_CREATE = -3

const val VIEW_TYPE_DROP_TARGET = -4

const val VIEW_TYPE_EMPTY_SPRINT = -5

const val VIEW_TYPE_BOARD_ISSUE = 0

// Casts the holder to the expected subtype before binding, failing if the type does not match.
private inline fun <reified VH : ColumnLineItemHolder> ColumnLineItemHolder.bind(bind: (VH) -> Unit) {
  val vh = this as? VH ?: throw IllegalArgumentException("cannot cast ${this::class} to ${VH::class}")
  bind(vh)
}
