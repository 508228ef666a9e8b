/*
 * Shows the board's columns in a RecyclerView and diffs submitted ColumnModel lists with
 * ColumnModelDiffer. Each item is either a content column or a create-column item. The view type
 * is the item's layout resource id, so getItemViewType and onCreateViewHolder must agree on those
 * ids. Content columns are bound with the delegate's selected issue, and every committed list
 * change is passed to the focus helper with both the old and the new list.
 */
package com.atlassian.android.jira.core.features.board.presentation

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.common.internal.util.inflate
import com.atlassian.android.jira.core.common.internal.util.android.recyclerview.wrapDiffUtilItemCallback
import com.atlassian.android.jira.core.features.board.R
import com.atlassian.android.jira.core.features.board.databinding.ViewColumnBinding
import com.atlassian.android.jira.core.features.board.inlinecreate.InlineCreateMediaViewModelInterface
import com.atlassian.android.jira.core.features.board.inlinecreate.column.IssueEditor
import com.atlassian.android.jira.core.features.board.inlinecreate.column.IssueEditorFocusHelper
import com.atlassian.android.jira.core.features.board.presentation.ColumnModel.ColumnContentModel
import com.atlassian.android.jira.core.features.board.presentation.ColumnModel.CreateColumnModel

internal class BoardAdapter(
  private val issueEditor: IssueEditor,
  private val issueEditorFocusHelper: IssueEditorFocusHelper,
  private val delegate: Delegate,
  private val inlineCreateMediaViewModel: InlineCreateMediaViewModelInterface
) : ListAdapter<ColumnModel, RecyclerView.ViewHolder>(ColumnModelDiffer.wrapDiffUtilItemCallback()) {

  /**
   * viewType is always an R.layout id from getItemViewType, and any other value throws.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
    R.layout.view_column -> {
      val binding = ViewColumnBinding.inflate(parent.layoutInflater, parent, false)
      ColumnViewHolder(binding, issueEditor, issueEditorFocusHelper, inlineCreateMediaViewModel, delegate)
    }
    R.layout.view_create_column -> CreateColumnViewHolder(parent.inflate(viewType, false), delegate)
    else -> throw IllegalArgumentException("unknown item view type $viewType")
  }

  /**
   * Runs after each submitted list is committed, so the focus helper sees the list before and
   * after the change.
   */
  override fun onCurrentListChanged(previousList: MutableList<ColumnModel>, currentList: MutableList<ColumnModel>) {
    issueEditorFocusHelper.onBoardChanged(previousList, currentList)
  }

  /**
   * The selected issue is read from the delegate at bind time, so a new selection appears only
   * when the holder is bound again.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is ColumnViewHolder -> holder.bind(getModelAtPosition<ColumnContentModel>(position), delegate.selectedIssue)
      is CreateColumnViewHolder -> Unit // nothing more to do here
      else -> throw IllegalArgumentException("unsupported view holder: ${holder::class.java.simpleName}")
    }
  }

  /**
   * The when has no else branch, so adding a ColumnModel subtype stops this from compiling until
   * the subtype is mapped to a layout.
   */
  override fun getItemViewType(position: Int): Int = when (val item = getItem(position)) {
    is ColumnContentModel -> R.layout.view_column
    is CreateColumnModel -> R.layout.view_create_column
  }

  /**
   * A wrong subtype throws IllegalStateException naming the expected class and the actual class,
   * not a bare ClassCastException.
   */
  private inline fun <reified M : ColumnModel> getModelAtPosition(position: Int): M =
    getItem(position) as? M ?: error("expected ${M::class.java.simpleName} but was ${getItem(position).javaClass.simpleName}")

  /**
   * Joins both view holders' callbacks with the current selection into one interface, so a single
   * object serves every holder.
   */
  interface Delegate : ColumnViewHolder.Delegate, CreateColumnViewHolder.Delegate {
    val selectedIssue: Long?
  }
}
