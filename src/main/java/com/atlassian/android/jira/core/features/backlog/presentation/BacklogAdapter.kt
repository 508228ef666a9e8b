/*
 * Shows a backlog list of headers, issue rows, edit rows and create rows in a RecyclerView, and
 * turns drag, swipe and click gestures into calls on a BacklogActionListener. The rows live in
 * _items, which only submitList replaces; it diffs the old and new lists with DiffUtil. While a
 * row is dragged, onItemMove reorders and resubmits the list step by step. On release,
 * onItemDropped reads the dropped row's new neighbours to work out where it landed and how it is
 * ranked. Row listeners are set when a view is attached to the window and cleared when it is
 * detached, not while binding.
 */
package com.atlassian.android.jira.core.features.backlog.presentation

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MotionEventCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.common.internal.presentation.drag.ActionStateAware
import com.atlassian.android.jira.core.common.internal.presentation.drag.ItemTouchHelperAdapter
import com.atlassian.android.jira.core.common.internal.presentation.drag.ItemTouchHelperViewHolder
import com.atlassian.android.jira.core.common.internal.presentation.drag.OnStartDragListener
import com.atlassian.android.jira.core.common.internal.util.`object`.insert
import com.atlassian.android.jira.core.features.backlog.data.BacklogIssue
import com.atlassian.android.jira.core.features.backlog.data.BacklogItem
import com.atlassian.android.jira.core.features.backlog.data.Destination
import com.atlassian.android.jira.core.features.backlog.data.Rank
import com.atlassian.android.jira.core.features.sprints.data.Sprint
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.android.jira.core.features.backlog.presentation.BacklogItemViewHelper.bind
import com.atlassian.android.jira.core.features.backlog.presentation.BacklogItemViewHelper.createView
import kotlin.properties.Delegates

class BacklogAdapter(
  private val dragStartListener: OnStartDragListener,
  private var listener: BacklogActionListener?,
  private val rankable: Boolean,
) : RecyclerView.Adapter<BacklogAdapter.BacklogItemHolder>(),
  ItemTouchHelperAdapter,
  BacklogIssueItemView.BacklogIssueListener,
  SprintHeaderActionListener {

  /**
   * Any real change rebinds every row, so each issue row recomputes isSelected in
   * onBindViewHolder; setting the same id again triggers nothing.
   */
  var selectedIssueId: Long? by Delegates.observable(
    null,
    onChange = { _, oldValue, newValue ->
      if (oldValue != newValue) {
        notifyDataSetChanged()
      }
    }
  )

  /**
   * Held only between onAttachedToRecyclerView and onDetachedFromRecyclerView; while it is null,
   * scroll requests from submitList and requestFocus are ignored.
   */
  private var recyclerView: RecyclerView? = null

  /**
   * Adapter positions index straight into this list, and only submitList reassigns it, so the list
   * and the dispatched diff stay in step.
   */
  private var _items: List<BacklogItem> = emptyList()
  val items: List<BacklogItem> get() = _items

  /**
   * Passes ItemTouchHelper action-state changes to item views that implement ActionStateAware, and
   * puts back the resting elevation when a drag is cleared.
   */
  class BacklogItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView), ItemTouchHelperViewHolder {

    /**
     * Captured at creation so onItemClear can restore the resting elevation after a drag has
     * raised it.
     */
    private val originalElevation: Float = itemView.elevation

    /**
     * Nullable because only some row layouts contain R.id.dragHandle; the dragHandle getter logs a
     * wtf and throws when it is missing.
     */
    private val dragHandleView: View? = itemView.findViewById(R.id.dragHandle)

    val dragHandle: View
      get() {
        return dragHandleView ?: throw RuntimeException(
          Throwable("Backlog Issue type does not have a drag handle")
            .also {
              Sawyer.safe.wtf(
                TAG,
                it,
                "Issue view types should always have a handle in the backlog"
              )
            }
        )
      }

    /**
     * A newly created view starts in the idle action state.
     */
    init {
      onActionStateChanged(ItemTouchHelper.ACTION_STATE_IDLE)
    }

    /**
     * Throws IllegalArgumentException when the item view is not of the requested type.
     */
    inline fun <reified V : Any> getItemView(): V = requireNotNull(itemView as? V)

    override fun onItemClear() {
      ViewCompat.setElevation(itemView, originalElevation)
    }

    override fun onActionStateChanged(actionState: Int) {
      (itemView as? ActionStateAware)?.onActionStateChanged(actionState)
    }
  }

  /**
   * The neighbour must be an issue row, or this throws IllegalStateException. The destination
   * comes from the neighbour's container: for example, a neighbour inside a sprint container gives
   * BacklogSprint of that sprint, and the dropped issue is ranked Before or After the neighbour's
   * issue.
   */
  private fun rankIssueOnly(item: BacklogItem, droppedIssue: BacklogItem.IssueItem, rankPosition: Rank.Position) {
    val issueItem = (item as? BacklogItem.IssueItem) ?: throw IllegalStateException()

    val destination: Destination = when (val container = issueItem.container) {
      is BacklogItem.Container.SprintContainer -> {
        Destination.BacklogSprint(container.sprint)
      }
      is BacklogItem.Container.BacklogContainer -> {
        Destination.Backlog
      }
      is BacklogItem.Container.BoardContainer -> {
        Destination.Board
      }
    }

    listener?.onIssueItemDropped(droppedIssue, destination, issueItem.issue, rankPosition)
  }

  /**
   * Called after a swipe; the swiped row must be an issue row, or this throws
   * IllegalStateException.
   */
  override fun onItemDismiss(viewHolder: RecyclerView.ViewHolder) {
    listener?.run {
      val backlogItem = _items[viewHolder.adapterPosition]

      onIssueItemSwiped(backlogItem as? BacklogItem.IssueItem ?: throw IllegalStateException())
    }
  }

  /**
   * By the time of the drop, onItemMove has already moved the row, so the item at toPosition is
   * the dropped issue. The issue above wins, then the issue below, then the header above. For
   * example, dropped at 3 with a sprint header at 2 and an issue at 4, it is ranked Before the
   * issue at 4; if 4 were another header, it goes into that sprint with no rank.
   */
  override fun onItemDropped(fromPosition: Int, toPosition: Int) {
    // A drag that ends where it started reports nothing.
    if (fromPosition == toPosition) return

    listener?.run {
      val droppedBacklogItem = _items[toPosition] as? BacklogItem.IssueItem ?: throw IllegalStateException()

      val beforeBacklogItem = safeGet(toPosition - 1)
      val afterBacklogItem = safeGet(toPosition + 1)

      // view types: 2 = issue, 1 = sprint/backlog header, 9 = board header
      if (beforeBacklogItem != null && beforeBacklogItem.getItemViewType() == 2) {
        rankIssueOnly(beforeBacklogItem, droppedBacklogItem, Rank.Position.After)
      } else if (afterBacklogItem != null && afterBacklogItem.getItemViewType() == 2) {
        rankIssueOnly(afterBacklogItem, droppedBacklogItem, Rank.Position.Before)
      } else if (beforeBacklogItem != null && beforeBacklogItem.getItemViewType() == 1) {
        val destinationBacklogHeader = beforeBacklogItem as? BacklogItem.HeaderItem
          ?: throw IllegalStateException()

        // A header with no sprint stands for the backlog section.
        val destination = destinationBacklogHeader.sprint?.let { Destination.BacklogSprint(it) } ?: Destination.Backlog

        onIssueItemDropped(droppedBacklogItem, destination, null, null)
      } else if (beforeBacklogItem != null && beforeBacklogItem.getItemViewType() == 9) {
        onIssueItemDropped(droppedBacklogItem, Destination.Board, null, null)
      } else {
        // Any other layout of neighbours is logged as a wtf, and the issue falls back to the
        // backlog with no relative issue or rank.
        with(
          String.format(
            "Item dropped with viewType: %s before and viewType: %s after.",
            beforeBacklogItem?.getItemViewType(),
            afterBacklogItem?.getItemViewType()
          )
        ) {
          Sawyer.safe.wtf(TAG, Throwable(this), this)
        }

        onIssueItemDropped(droppedBacklogItem, Destination.Backlog, null, null)
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BacklogItemHolder {
    val view = createView(parent, viewType)

    return BacklogItemHolder(view)
  }

  override fun onBindViewHolder(holder: BacklogItemHolder, position: Int) {
    val item = _items[position]
    // Binding only fills content; listeners are handled in the attach and detach callbacks.
    bind(item, holder.itemView)

    if (item is BacklogItem.IssueItem) {
      holder.itemView.isSelected = selectedIssueId == item.issue.id
    }
  }

  override fun getItemCount(): Int {
    return _items.size
  }

  fun submitList(list: List<BacklogItem>) {
    val oldList = _items
    _items = list
    // _items is assigned before the updates are dispatched, so anything that reads the adapter
    // during the dispatch already sees the new list.
    val diff = DiffUtil.calculateDiff(BacklogDiffCallback(oldList, list))
    diff.dispatchUpdatesTo(this)

    val oldEditItemPosition = oldList.indexOfFirst { it is BacklogItem.IssueEditItem }
    val newEditItemPosition = list.indexOfFirst { it is BacklogItem.IssueEditItem }
    // Scrolls only when an edit row appears where there was none; an edit row that only changes
    // position causes no scroll.
    if (oldEditItemPosition == -1 && newEditItemPosition != -1) {
      recyclerView?.scrollToPosition(newEditItemPosition)
    }
  }

  /**
  Called when the view is attached to the screen. All the view holder listeners are set here, instead of in
  onBindViewHolder.
   */
  override fun onViewAttachedToWindow(holder: BacklogItemHolder) {
    super.onViewAttachedToWindow(holder)
    // Header types pass their own view type to the header listener; other view types, such as the
    // edit row, get no listeners here.
    when (holder.itemViewType) {
      2 -> onIssueViewAttached(holder) // issue
      1 -> { // sprint or backlog header
        holder.itemView.isLongClickable = true
        requireNotNull(holder.itemView as? BacklogHeaderItemView).setListener(
          this,
          1
        )
      }
      9 -> { // board header
        holder.itemView.isLongClickable = true
        requireNotNull(holder.itemView as? BacklogHeaderItemView).setListener(
          this,
          9
        )
      }
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  private fun onIssueViewAttached(holder: BacklogItemHolder) {
    requireNotNull(holder.itemView as? BacklogIssueItemView).setListener(this)

    // When ranking is off, the handle is hidden and no drag can be started from it.
    holder.dragHandle.visibility = if (rankable) View.VISIBLE else View.GONE
    if (rankable) {
      holder.itemView.isLongClickable = true
      // A touch-down on the handle starts the drag and returns the listener's result. Other events
      // return false, so they are not consumed.
      holder.dragHandle.setOnTouchListener { _, event ->
        if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
          dragStartListener.onStartDrag(holder)
        } else {
          false
        }
      }
    }
  }

  /**
  Called when the view is being detached from the screen. Clears the listeners set in onViewAttachedToWindow.
   */
  override fun onViewDetachedFromWindow(holder: BacklogItemHolder) {
    super.onViewDetachedFromWindow(holder)
    // Header views get a null listener with type 0. An edit row that leaves the window has its
    // edit cancelled.
    when (holder.itemViewType) {
      2 -> { // issue
        requireNotNull(holder.itemView as? BacklogIssueItemView).setListener(null)
        requireNotNull(holder.itemView as? BacklogIssueItemView).setOnLongClickListener(null)
        if (rankable) holder.dragHandle.setOnTouchListener(null)
      }
      1 -> { // sprint or backlog header
        requireNotNull(holder.itemView as? BacklogHeaderItemView).setOnLongClickListener(null)
        requireNotNull(holder.itemView as? BacklogHeaderItemView).setListener(
          null,
          0
        )
      }
      9 -> { // board header
        requireNotNull(holder.itemView as? BacklogHeaderItemView).setOnLongClickListener(null)
        requireNotNull(holder.itemView as? BacklogHeaderItemView).setListener(
          null,
          0
        )
      }
      6 -> requireNotNull(holder.itemView as? BacklogIssueEditItemView).cancelEdit() // issue edit
    }
  }

  override fun getItemViewType(position: Int) = _items[position].getItemViewType()

  /**
   * Each drag step builds the reordered list and resubmits it, so DiffUtil reports the move and
   * _items follows the dragged row.
   */
  override fun onItemMove(fromPosition: Int, toPosition: Int) {
    val insert = _items.insert(fromPosition, toPosition)
    submitList(insert)
  }

  /**
   * Issue targets always accept a move. Header targets refuse an upward move (direction <= 0) when
   * there is nothing above them or the row above is a create, edit or onboarding row. For example,
   * moving from 1 onto a header at 0 has direction -1 and a null row above, so it is refused. Edit
   * and create rows accept only upward moves, and any other target refuses.
   */
  override fun canMove(source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
    val sourcePosition = source.adapterPosition
    val targetPosition = target.adapterPosition
    val direction = targetPosition - sourcePosition
    val targetItem = _items[targetPosition]
    return when (targetItem) {
      is BacklogItem.IssueItem -> true // issues can always move
      is BacklogItem.HeaderItem -> {
        val itemFollowingTargetHeader = safeGet(targetPosition - 1)

        val isBeforeBacklogHeader = itemFollowingTargetHeader == null
        val isBeforeSprintHeader = itemFollowingTargetHeader != null &&
          (
            itemFollowingTargetHeader is BacklogItem.CreateIssueItem ||
              itemFollowingTargetHeader is BacklogItem.IssueEditItem ||
              itemFollowingTargetHeader is BacklogItem.OnboardingItem
            )

        when {
          direction <= 0 -> !(isBeforeBacklogHeader || isBeforeSprintHeader)
          else -> true
        }
      }
      is BacklogItem.IssueEditItem -> direction < 0
      is BacklogItem.CreateIssueItem -> direction < 0
      else -> false
    }
  }

  /**
   * Returns null outside 0 until itemCount, so neighbour lookups at either end of the list give
   * null instead of throwing.
   */
  private fun safeGet(index: Int) = if (index in 0 until itemCount) {
    _items[index]
  } else {
    null
  }

  /**
   * Like the other forwarding callbacks below, this does nothing once the listener has been
   * cleared on detach.
   */
  override fun onSprintHeaderClicked(sprint: Sprint?, isCollapsed: Boolean) {
    listener?.onSprintHeaderClicked(sprint, isCollapsed)
  }

  override fun onBoardHeaderClicked(isCollapsed: Boolean) {
    listener?.onBoardHeaderClicked(isCollapsed)
  }

  override fun onStartSprintClicked(sprint: Sprint) {
    listener?.onStartSprintClicked(sprint)
  }

  override fun onEditSprintClicked(sprint: Sprint) {
    listener?.onEditSprintClicked(sprint)
  }

  override fun onCompleteSprintClicked(sprint: Sprint) {
    listener?.onCompleteSprintClicked(sprint)
  }

  override fun onExpandAllSectionsClicked() {
    listener?.onExpandAllSectionsClicked()
  }

  override fun onCollapseAllSectionsClicked() {
    listener?.onCollapseAllSectionsClicked()
  }

  override fun onIssueItemClicked(issue: BacklogIssue) {
    listener?.onIssueItemClicked(issue)
  }

  override fun requestFocus(view: BacklogIssueItemView) {
    // Falls back to NO_POSITION when the adapter is not attached or the view is not in a bound
    // holder; in that case nothing scrolls.
    val position = recyclerView?.findContainingViewHolder(view)?.adapterPosition ?: RecyclerView.NO_POSITION

    if (position != RecyclerView.NO_POSITION) {
      recyclerView?.scrollToPosition(position)
    }
  }

  override fun onMoveToSprintClicked(backlogIssue: BacklogItem.IssueItem, sprint: Sprint) {
    listener?.onMoveToSprintClicked(backlogIssue, sprint)
  }

  override fun onMoveToTopOfBacklogClicked(backlogIssue: BacklogItem.IssueItem) {
    listener?.onMoveToTopOfBacklogClicked(backlogIssue)
  }

  override fun onMoveToBottomOfBacklogClicked(backlogIssue: BacklogItem.IssueItem) {
    listener?.onMoveToBottomOfBacklogClicked(backlogIssue)
  }

  override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
    super.onDetachedFromRecyclerView(recyclerView)
    // The listener is set only by the constructor, so after this no callbacks are forwarded, even
    // if the adapter is attached again.
    listener = null
    this.recyclerView = null
  }

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)
    this.recyclerView = recyclerView
  }

  /**
   * Receives every user action the adapter recognises; header clicks, sprint actions, drops,
   * swipes and move-to commands all reach it through this adapter.
   */
  interface BacklogActionListener {
    fun onSprintHeaderClicked(sprint: Sprint?, isCollapsed: Boolean)
    fun onBoardHeaderClicked(isCollapsed: Boolean)
    fun onStartSprintClicked(sprint: Sprint)
    fun onEditSprintClicked(sprint: Sprint)
    fun onCompleteSprintClicked(sprint: Sprint)
    fun onExpandAllSectionsClicked()
    fun onCollapseAllSectionsClicked()
    fun onIssueItemClicked(issue: BacklogIssue)
    /**
     * relativeIssue and rankPosition are either both set, for a rank next to a neighbouring issue,
     * or both null, for a drop under a header or the fallback.
     */
    fun onIssueItemDropped(
      droppedIssue: BacklogItem.IssueItem,
      destination: Destination,
      relativeIssue: BacklogIssue?,
      rankPosition: Rank.Position?
    )
    fun onIssueItemSwiped(backlogIssue: BacklogItem.IssueItem)
    fun onMoveToSprintClicked(issue: BacklogItem.IssueItem, sprint: Sprint)
    fun onMoveToTopOfBacklogClicked(backlogIssue: BacklogItem.IssueItem)
    fun onMoveToBottomOfBacklogClicked(backlogIssue: BacklogItem.IssueItem)
  }

  companion object {
    /**
     * Tag used for the wtf logs from the drag handle check and the unexpected drop layout.
     */
    private const val TAG = "BacklogAdapter"
  }
}
