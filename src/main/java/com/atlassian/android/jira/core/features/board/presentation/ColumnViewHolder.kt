/*
 * Drives one board column: a header with name, issue count, limit tag and management menu, a
 * RecyclerView of rows fed through ColumnAdapter, and an inline-create footer. bind pushes a
 * ColumnContentModel into the header, the footer controller, the content controller and the column
 * target controller, then passes the selected issue to the adapter. Drag events are split between
 * two listeners: one sends events over the list to ColumnContentController, the other sends events
 * over the whole column to ColumnTargetController. Both are registered with the delegate only
 * while the item view is attached. Long-pressing an issue builds a DragLocalState, takes the row
 * view out of the list and asks the delegate to start the drag.
 */
package com.atlassian.android.jira.core.features.board.presentation

import android.content.res.Configuration
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.atlassian.android.common.ui.utils.ViewUtils
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.external.surfaceduo.DualScreenLayoutManager
import com.atlassian.android.jira.core.common.internal.util.android.JiraViewUtils.updateMarginLayoutParams
import com.atlassian.android.jira.core.common.internal.util.android.stringFor
import com.atlassian.android.jira.core.common.internal.util.android.recyclerview.ItemAtBottomListener
import com.atlassian.android.jira.core.common.internal.util.android.recyclerview.ItemAtTopListener
import com.atlassian.android.jira.core.features.board.R
import com.atlassian.android.jira.core.features.board.columnmanagement.ColumnManagementFeatureConfig
import com.atlassian.android.jira.core.features.board.columnmanagement.reorder.presentation.ReorderColumnDirection
import com.atlassian.android.jira.core.features.board.databinding.ViewColumnBinding
import com.atlassian.android.jira.core.features.board.databinding.ViewColumnFooterBinding
import com.atlassian.android.jira.core.features.board.draganddrop.ColumnContentController
import com.atlassian.android.jira.core.features.board.draganddrop.ColumnDropTarget
import com.atlassian.android.jira.core.features.board.draganddrop.ColumnTargetController
import com.atlassian.android.jira.core.features.board.draganddrop.DragAndDropScroller
import com.atlassian.android.jira.core.features.board.draganddrop.DragLocalState
import com.atlassian.android.jira.core.features.board.draganddrop.framework.DragDelegate
import com.atlassian.android.jira.core.features.board.draganddrop.framework.DragEventListener
import com.atlassian.android.jira.core.features.board.draganddrop.framework.OnDragEvent
import com.atlassian.android.jira.core.features.board.draganddrop.framework.SimpleDragEventListener
import com.atlassian.android.jira.core.features.board.inlinecreate.BoardInlineCreateController
import com.atlassian.android.jira.core.features.board.inlinecreate.BoardInlineCreateModel
import com.atlassian.android.jira.core.features.board.inlinecreate.BoardInlineCreateViewState
import com.atlassian.android.jira.core.features.board.inlinecreate.InlineCreateLocation
import com.atlassian.android.jira.core.features.board.inlinecreate.InlineCreateMediaViewModelInterface
import com.atlassian.android.jira.core.features.board.inlinecreate.column.BoardLocationCreateState
import com.atlassian.android.jira.core.features.board.inlinecreate.column.IssueEditor
import com.atlassian.android.jira.core.features.board.inlinecreate.column.IssueEditorFocusHelper
import com.atlassian.android.jira.core.features.board.presentation.ColumnLineItemHolder.BoardEmptySprintViewHolder
import com.atlassian.android.jira.core.features.board.presentation.ColumnLineItemHolder.BoardIssueViewHolder
import com.atlassian.android.jira.core.features.board.presentation.ColumnLineItemHolder.SectionHeaderViewHolder
import com.atlassian.android.jira.core.features.board.presentation.ColumnModel.ColumnContentModel
import com.atlassian.android.jira.core.features.board.presentation.state.ColumnItems
import com.atlassian.mobilekit.module.atlaskit.components.TagView
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView
import java.util.Locale

/**
 * Implements the delegate interfaces of its adapter, controllers and child holders itself, so
 * those pieces call back here. Most of those calls are forwarded to the outer Delegate, which also
 * supplies event tracking through Kotlin delegation.
 */
class ColumnViewHolder(
    private val binding: ViewColumnBinding,
    issueEditor: IssueEditor,
    private val issueEditorFocusHelper: IssueEditorFocusHelper,
    inlineCreateMediaViewModel: InlineCreateMediaViewModelInterface,
    private val delegate: Delegate
) : RecyclerView.ViewHolder(binding.root),
    View.OnAttachStateChangeListener,
    ColumnContentController.Delegate,
    ColumnAdapter.Delegate,
    ColumnTargetController.Delegate,
    BoardInlineCreateController.Delegate,
    SectionHeaderViewHolder.Delegate,
    DragDelegate,
    BoardEmptySprintViewHolder.Delegate,
    JiraUserEventTracker by delegate {

    /**
     * Passing ::onAdapterChanged means every list change refreshes the top and bottom scroll
     * listeners and the editor focus helper.
     */
    private val adapter: ColumnAdapter = ColumnAdapter(
        ::onAdapterChanged,
        issueEditorFocusHelper,
        issueEditor,
        this,
        inlineCreateMediaViewModel
    )
    private val columnRv: RecyclerView = binding.columnRv
    private val layoutManager: DualScreenLayoutManager = DualScreenLayoutManager(columnRv) {}
    private val columnNameTv: SecureTextView = binding.columnHv.columnNameTv
    private val numberOfIssuesTv: SecureTextView = binding.columnHv.numberOfIssuesTv
    private val columnLimitTv: TagView = binding.columnHv.columnLimitTv
    private val columnMenuBtn: View = binding.columnHv.columnMenuBtn
    private val hairlineProgressBar: FrameLayout = binding.progress.root
    private val headerShadow: View = binding.headerShadow
    private val footerShadow: View = binding.footerShadow
    private val footer: ViewColumnFooterBinding = binding.footer
    /**
     * Spacing between rows, handed to ColumnLineItemDecoration in init.
     */
    private val itemVerticalInset = itemView.resources.getDimensionPixelOffset(R.dimen.board_issue_vertical_inset)
    /**
     * Created and inflated on first use, then kept for the holder's lifetime, so the same popup
     * serves every column this holder is rebound to; its item visibility and click listener are
     * reset on each bind that has a column id.
     */
    private val popup by lazy {
        PopupMenu(itemView.context, columnMenuBtn, Gravity.END).apply {
            inflate(R.menu.board_column_menu)
        }
    }
    /**
     * Both listeners are also told about item changes from onAdapterChanged, so the header and
     * footer shadows update when content changes without a scroll.
     */
    private val itemAtBottomListener = ItemAtBottomListener(::onBottomItemChanged)
    private val itemAtTopListener = ItemAtTopListener(::onTopItemChanged)
    /**
     * Shares the issue editor and focus helper with the adapter, and receives the outer delegate
     * directly for create callbacks.
     */
    private val footerController = BoardInlineCreateController(
        footer, issueEditor, issueEditorFocusHelper, inlineCreateMediaViewModel, delegate
    )
    /**
     * Applied as bottom padding only while the footer is hidden; see bindFooter.
     */
    private val columnPadding = itemView.resources.getDimensionPixelSize(R.dimen.key_line)

    private val columnScroller = DragAndDropScroller(columnRv)
    private val columnDropTarget = ColumnDropTarget(binding)
    /**
     * The holder's position in the outer board list, so it is RecyclerView.NO_POSITION while the
     * holder has no position.
     */
    override val columnIndex: Int get() = adapterPosition
    /**
     * Exposes the rows the adapter currently shows, so the controllers reason about the same list
     * that is on screen.
     */
    override val currentRows: List<RowModel> get() = adapter.currentList
    private val contentController = ColumnContentController(this)
    private val columnTargetController = ColumnTargetController(this)
    /**
     * Drag events over the list go to the content controller; events over the column drop target
     * go to the target controller on the next line.
     */
    private val contentDragListener = SimpleDragEventListener(columnRv, contentController::onDragEvent)
    private val columnDragListener = SimpleDragEventListener(columnDropTarget, columnTargetController::onDragEvent)

    private val duoHelper = DuoHelper(itemView.context)
    /**
     * Assigned in init only after the layout manager and adapter are attached to columnRv.
     */
    private val childViewHelper: ChildViewHelper

    init {
        columnRv.layoutManager = layoutManager
        columnRv.adapter = adapter
        childViewHelper = ChildViewHelper(columnRv)
        val backgroundDrawable = itemView.resources.getDrawable(R.drawable.jira_bg_board_column, itemView.context.theme)
        columnRv.addItemDecoration(ColumnLineItemDecoration(itemVerticalInset, backgroundDrawable))
        columnRv.addOnScrollListener(itemAtTopListener)
        columnRv.addOnScrollListener(itemAtBottomListener)
        columnRv.addOnScrollListener(delegate.onColumnScrollListener)
        (columnRv.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // Attach and detach callbacks below register and unregister the two drag listeners.
        itemView.addOnAttachStateChangeListener(this)

        // On a spanned dual screen in landscape, the column drops its side margins and takes the
        // fixed width from DuoHelper.
        if (duoHelper.isSpanned() && itemView.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            itemView.updateMarginLayoutParams {
                marginStart = 0
                marginEnd = 0
                width = duoHelper.columnWidth
            }
        }
    }

    /**
     * Unregistering on detach keeps an off-screen or recycled column from reacting to drags;
     * re-attaching registers the same two listeners again.
     */
    override fun onViewDetachedFromWindow(view: View) {
        delegate.unregisterOnDragListener(contentDragListener)
        delegate.unregisterOnDragListener(columnDragListener)
    }

    override fun onViewAttachedToWindow(view: View) {
        delegate.registerOnDragListener(contentDragListener)
        delegate.registerOnDragListener(columnDragListener)
    }

    /**
     * Lets the controllers register extra listeners through this holder without knowing the outer
     * delegate.
     */
    override fun registerOnDragListener(listener: DragEventListener) {
        delegate.registerOnDragListener(listener)
    }

    override fun unregisterOnDragListener(listener: DragEventListener) {
        delegate.unregisterOnDragListener(listener)
    }

    /**
     * onUpdated runs from submitList's callback, after the new rows have been applied, so callers
     * can act on the updated list.
     */
    override fun updateRows(rows: List<RowModel>, onUpdated: () -> Unit) {
        adapter.submitList(rows) {
            onUpdated()
        }
    }

    override fun updateRows(rows: List<RowModel>) {
        adapter.submitList(rows)
    }

    override fun setState(state: ColumnTargetController.Delegate.State) {
        columnDropTarget.state = state
    }

    /**
     * The location carries no section state, so footer creation targets the column itself rather
     * than a swimlane section.
     */
    private fun bindFooter(model: ColumnContentModel) {
        val inlineCreateLocation = InlineCreateLocation(
            columnLocation = model.columnState.location,
            sectionState = null
        )

        val items = model.columnState.items
        // Issues lists use their own create state; sectioned items use theirs only when the empty
        // sprint view is shown; anything else is Unsupported. For example, Sections without the
        // empty sprint view give Unsupported and the footer is hidden.
        val boardLocationState = when {
            items is ColumnItems.Issues -> items.boardLocationCreateState
            isEmptyStateShownWithSwimlaneEnabled(model) -> items.boardLocationCreateState
            else -> BoardLocationCreateState.Unsupported
        }

        footerController.bind(
            BoardInlineCreateModel(
                location = inlineCreateLocation,
                viewState = BoardInlineCreateViewState.from(
                    boardLocationState,
                    model.inlineCreateEditingState,
                    model.columnState.location,
                    null
                )
            )
        )

        // The footer shows only when actions are enabled or the column is the initial one, inline
        // create is enabled in the config, and the location supports creation.
        footer.root.isVisible =
            (model.actionsEnabled || model.columnState.column.isInitial) &&
                model.columnManagementFeatureConfig.inlineCreateEnabled &&
                boardLocationState != BoardLocationCreateState.Unsupported

        // A visible footer gets 0 bottom padding; a hidden footer lets the list use columnPadding
        // so the last row is not flush with the column edge.
        columnRv.updatePadding(bottom = columnPadding.takeUnless { footer.root.isVisible } ?: 0)
    }

    override fun updateBounds() {
        columnDropTarget.updateBounds()
    }

    override fun performHapticFeedback() {
        itemView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
    }

    /**
     * Hands drag positions to DragAndDropScroller, which scrolls the list while a drag is in
     * progress.
     */
    override fun onDragEvent(event: OnDragEvent) {
        columnScroller.onDrag(event)
    }

    /**
     * Resolves the row under a drag point so the content controller can work out a drop position.
     */
    override fun findViewHolderUnder(x: Float, y: Float): RecyclerView.ViewHolder? {
        return childViewHelper.findViewHolderUnder(x, y)
    }

    /**
     * Once the reordered list is applied, the views at both positions are looked up; only when
     * both are laid out and the layout manager is an ItemTouchHelper.ViewDropHandler is
     * prepareForDrop called, letting it realign around the moved row. Otherwise nothing more
     * happens.
     */
    override fun moveTarget(rows: List<RowModel>, moveFrom: Int, moveTo: Int) {
        adapter.submitList(rows) {
            val firstView = columnRv.findViewHolderForAdapterPosition(moveFrom)?.itemView
            val secondView = columnRv.findViewHolderForAdapterPosition(moveTo)?.itemView
            if (firstView != null && secondView != null) {
                (columnRv.layoutManager as? ItemTouchHelper.ViewDropHandler)
                    ?.prepareForDrop(firstView, secondView, 0, 0)
            }
        }
    }

    /**
     * Cancels any inline-create edit in the footer before opening the issue; the id overload below
     * does the same.
     */
    override fun onIssueClicked(issue: RowModel.IssueModel) {
        footerController.cancelEdit()
        delegate.openIssue(issue)
    }

    override fun onIssueClicked(issueId: Long) {
        footerController.cancelEdit()
        delegate.openIssue(issueId)
    }

    override fun onIssueLongClick(
        viewHolder: BoardIssueViewHolder,
        touchPointX: Int,
        touchPointY: Int
    ) {
        // The local state is built first, from the holder's current adapter position and measured
        // height; after that the row view is removed from the list and the same view is handed to
        // the delegate to start the drag.
        val dragAndDropLocalState = buildDragAndDropLocalState(viewHolder)
        this.columnRv.removeView(viewHolder.itemView)
        delegate.startDragAndDrop(viewHolder.itemView, dragAndDropLocalState, touchPointX, touchPointY)
    }

    /**
     * Header and footer are bound before the content controller receives the model, and the
     * column's drag state is then handed to the target controller.
     */
    fun bind(model: ColumnContentModel, selectedIssue: Long?) {
        bindHeader(model)
        bindFooter(model)
        contentController.updateFrom(model)
        columnTargetController.dragAndDropState = model.columnState.dragAndDropState
        adapter.selectedIssue = selectedIssue
    }

    fun scrollToPosition(adapterPosition: Int) {
        columnRv.scrollToPosition(adapterPosition)
    }

    /**
     * Called with the previous and new row lists after each adapter change.
     */
    private fun onAdapterChanged(old: List<RowModel>, new: List<RowModel>) {
        itemAtBottomListener.onItemsChanged(columnRv)
        itemAtTopListener.onItemsChanged(columnRv)
        issueEditorFocusHelper.onColumnChanged(this, old, new)
    }

    /**
     * True only when the empty sprint view is requested and the column is split into swimlane
     * sections.
     */
    private fun isEmptyStateShownWithSwimlaneEnabled(model: ColumnContentModel): Boolean {
        return model.showEmptySprint && model.columnState.items is ColumnItems.Sections
    }

    private fun bindHeader(model: ColumnContentModel) {
        val column = model.columnState.column
        val limit = column.maxLimit
        val count = column.issues.size

        // Locale.ROOT keeps the uppercase result independent of the device locale.
        columnNameTv.text = column.name.uppercase(Locale.ROOT)
        numberOfIssuesTv.text = count.toString()
        hairlineProgressBar.visibility = if (model.showLoading) View.VISIBLE else View.INVISIBLE

        bindColumnManagementFeatures(model)

        // The limit tag shows only when a limit exists and the issue count has reached it. With
        // limit 5: count 4 hides it, 5 shows it grey-light, 6 shows it red. The count is
        // column.issues.size, not the number of rows.
        ViewUtils.visibleIf(limit != null && count >= limit, columnLimitTv)
        if (limit != null) {
            columnLimitTv.text = stringFor(
                itemView, R.string.boards_column_limit, limit.toString()
            ).value

            when {
                count > limit -> columnLimitTv.appearance = TagView.Appearance.red
                count == limit -> columnLimitTv.appearance = TagView.Appearance.greyLight
            }
        }
    }

    /**
     * The footer shadow appears only when the list is not scrolled to the bottom and the footer is
     * visible.
     */
    private fun onBottomItemChanged(isAtBottom: Boolean) {
        footerShadow.visibility =
            if (!isAtBottom && footer.root.visibility == View.VISIBLE) View.VISIBLE else View.INVISIBLE
    }

    /**
     * The header shadow shows whenever the list is not at its first item.
     */
    private fun onTopItemChanged(isAtTop: Boolean) {
        headerShadow.isVisible = !isAtTop
    }

    private fun bindColumnManagementFeatures(
        columnModel: ColumnContentModel
    ) {
        val columnState = columnModel.columnState
        val columnId = columnState.column.id
        val columnManagementFeatureConfig = columnModel.columnManagementFeatureConfig
        // The menu button needs all three: column management allowed, a column id, and actions
        // enabled.
        ViewUtils.visibleIf(
            columnManagementFeatureConfig.canManageColumns &&
                columnId != null &&
                columnModel.actionsEnabled,
            columnMenuBtn
        )

        // Header click listeners are cleared on every bind, so a recycled holder never keeps the
        // rename action of a previous column; they are set again only when column management is
        // allowed and an id is present.
        columnNameTv.setOnClickListener(null)
        numberOfIssuesTv.setOnClickListener(null)
        columnId?.let { id ->
            columnMenuBtn.setOnClickListener {
                delegate.onColumnMenuClicked(id)
                popup.show()
            }

            setColumnManagementMenuVisibility(columnManagementFeatureConfig, id)
            setColumnManagementClickListeners(id)
        }
    }

    private fun setColumnManagementMenuVisibility(
        columnManagementFeatureConfig: ColumnManagementFeatureConfig,
        columnId: Long
    ) {
        // The left and right reorder items follow the config flags, and tapping the column name or
        // count opens rename.
        if (columnManagementFeatureConfig.canManageColumns) {
            setMenuItemVisibility(R.id.reorderColumnLeft, columnManagementFeatureConfig.canReorderColumnLeft)
            setMenuItemVisibility(R.id.reorderColumnRight, columnManagementFeatureConfig.canReorderColumnRight)

            columnNameTv.setOnClickListener {
                delegate.onRenameColumnClicked(columnId)
            }
            numberOfIssuesTv.setOnClickListener {
                delegate.onRenameColumnClicked(columnId)
            }
        }
    }

    private fun setColumnManagementClickListeners(columnId: Long) {
        // Replaces the popup listener on each bind so it captures the current column id. Known
        // items return true as handled; any other item returns false.
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.renameColumnAction -> delegate.onRenameColumnClicked(columnId)
                R.id.deleteColumnAction -> delegate.onDeleteColumnClicked(columnId)
                R.id.updateColumnLimitAction -> delegate.onUpdateColumnLimitClicked(columnId)
                R.id.reorderColumnLeft -> delegate.onReorderColumnClicked(columnId, ReorderColumnDirection.LEFT)
                R.id.reorderColumnRight -> delegate.onReorderColumnClicked(columnId, ReorderColumnDirection.RIGHT)
                else -> return@setOnMenuItemClickListener false
            }
            true
        }
    }

    /**
     * Hides and disables the item together, so a hidden reorder action cannot be triggered.
     */
    private fun setMenuItemVisibility(itemId: Int, isVisible: Boolean) {
        val menuItem = popup.menu.findItem(itemId)
        menuItem.isVisible = isVisible
        menuItem.isEnabled = isVisible
    }

    /**
     * Fails with IllegalArgumentException if the holder has lost its position, and requireNotNull
     * fails if that row is not an issue. The state holds the issue, the row height including
     * decoration insets, this column's index and the id of the nearest section header above, if
     * any.
     */
    private fun buildDragAndDropLocalState(
        viewHolder: BoardIssueViewHolder
    ): DragLocalState {
        require(viewHolder.adapterPosition != RecyclerView.NO_POSITION)
        return DragLocalState(
            requireNotNull(adapter.currentList[viewHolder.adapterPosition] as? RowModel.IssueModel),
            layoutManager.getDecoratedMeasuredHeight(viewHolder.itemView),
            adapterPosition,
            findHeaderForAdapterPosition(viewHolder.adapterPosition)?.id
        )
    }

    /**
     * subList excludes the row itself, so the result is the last header before it. For rows [H1,
     * I, H2, I, I] and position 4 the result is H2. At position 0, or in a column without
     * sections, the result is null.
     */
    private fun findHeaderForAdapterPosition(adapterPosition: Int): RowModel.SectionHeader? {
        return adapter.currentList
            .subList(0, adapterPosition)
            .filterIsInstance<RowModel.SectionHeader>()
            .lastOrNull()
    }

    /**
     * Callbacks from the footer, empty sprint view and section headers go straight on to the outer
     * delegate.
     */
    override fun onCreateIssueClicked(location: InlineCreateLocation, attachMedia: Boolean, orientation: Int) {
        delegate.onCreateIssueClicked(location, attachMedia, orientation)
    }

    override fun onEmptyStateViewBacklogClicked() {
        delegate.onEmptyStateViewBacklogClicked()
    }

    override fun onSectionClicked(section: RowModel.SectionHeader.Section) {
        delegate.onSectionClicked(section)
    }

    override fun onSectionHeaderClicked(swimlaneId: String) {
        delegate.onSectionHeaderClicked(swimlaneId)
    }

    /**
     * The host implements this. Because it also extends the child delegate interfaces, this holder
     * can pass it directly to the footer controller and forward child callbacks to it unchanged.
     */
    interface Delegate :
        DragDelegate,
        SectionHeaderViewHolder.Delegate,
        BoardInlineCreateController.Delegate,
        BoardEmptySprintViewHolder.Delegate,
        JiraUserEventTracker {

        /**
         * Added to every column's list in init, alongside the holder's own scroll listeners.
         */
        val onColumnScrollListener: RecyclerView.OnScrollListener

        fun openIssue(issueId: Long)
        fun openIssue(issueModel: RowModel.IssueModel)
        fun onRenameColumnClicked(columnId: Long)
        fun onColumnMenuClicked(columnId: Long)
        fun onDeleteColumnClicked(columnId: Long)
        fun onUpdateColumnLimitClicked(columnId: Long)
        fun onReorderColumnClicked(columnId: Long, direction: ReorderColumnDirection)
        fun startDragAndDrop(
            issueView: View,
            localState: DragLocalState,
            touchPointX: Int,
            touchPointY: Int
        ): Boolean
    }
}
