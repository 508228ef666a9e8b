package com.atlassian.android.jira.core.features.issue.common

import androidx.annotation.VisibleForTesting
import androidx.recyclerview.widget.DiffUtil
import com.atlassian.android.jira.core.common.internal.util.jira.createMentionTypeAhead
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldAccessor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldLineItem
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ViewInfo
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType
import com.atlassian.android.jira.core.features.issue.common.field.expand.ExpandField
import com.atlassian.android.jira.core.features.issue.media.AttachmentType
import com.atlassian.android.jira.core.common.internal.util.jira.MentionServiceFactory
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticatedPresenter
import com.atlassian.android.jira.core.common.internal.presentation.mvp.MvpView
import com.atlassian.mobilekit.elements.typeahead.TypeaheadListener
import com.atlassian.mobilekit.elements.typeahead.TypeaheadService
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import java.util.WeakHashMap

private const val TAG = "IssueItemListPresenter"

/**
 * Base presenter class for Issue Item Lists (Create & Detail Issue).
 *
 *
 * Contains general list handling implementation and common functionality specifically for updating
 * line item lists.
 */
abstract class IssueItemListPresenter<T : IssueItemListPresenter.IssueItemListMvpView> :
    AuthenticatedPresenter<T>(),
    ExpandField.ExpandFieldListener, ViewInfo.FieldEditListener, ViewInfo.MentionListener {

    /**
     * List of items to be displayed in the view.
     */
    val lineItems: MutableList<FieldLineItem<*>> = ArrayList()

    /**
     * List of additional items to be displayed in the view when the user chooses to show more items.
     */
    private val expandItems: MutableList<FieldLineItem<*>> = ArrayList()

    /**
     * Builds a new list on every read, with expand items after line items, so changes to the
     * result never reach either backing list.
     */
    val allItems: Collection<FieldLineItem<*>> get() = lineItems +  expandItems

    /**
     * Keyed weakly by editor, so an editor that nothing else still references drops out along with
     * its service. One service is kept per editor.
     */
    private val editorServiceMap = WeakHashMap<TypeaheadListener, TypeaheadService>()

    abstract val mentionServiceFactory: MentionServiceFactory

    /**
     * Pausing detaches every service but keeps the map entries, so each editor can be reattached
     * here when the view resumes.
     */
    override fun onViewResumed(fromConfigChange: Boolean) {
        super.onViewResumed(fromConfigChange)

        // reattach the editors
        for ((editor, value) in editorServiceMap) {
            value.attachToEditor(editor)
        }
    }

    /**
     * Services are detached only. The entries stay so that onViewResumed can reattach them.
     */
    override fun onViewPaused() {
        super.onViewPaused()

        for (typeaheadService in editorServiceMap.values) {
            typeaheadService.detach()
        }
    }

    /**
     * Expand items are inserted just before the expand item, which then moves to lessItemPos +
     * expandItems.size. The change is notified before the insert so that lessItemPos still refers
     * to the expand item in the adapter's view of the list.
     */
    override fun onMoreItemsRequested() {
        val lessItemPos = findLineItem(ExpandField.KEY)
        if (lessItemPos != NO_ITEMS) {
            val info = ExpandField.open(this)
            updateViewInfo(lineItems[lessItemPos], info)

            // remove any expand items from lineItems if they exist, for good measure
            val alreadyShown = lineItems.removeAll(expandItems)

            // insert expand items into lineItems
            lineItems.addAll(findLineItem(ExpandField.KEY), expandItems)

            // update the state of the expand item via payload
            view.notifyItemChanged(lessItemPos, info)

            // more line items have been added before the expand item
            // requires all the following line items to be moved apart
            if (!alreadyShown) {
                view.notifyItemRangeInserted(lessItemPos, expandItems.size)
            }
        }
    }

    /**
     * Expand items are expected to sit directly before the expand item. For example, with the
     * expand item at 7 and 3 expand items, positions 4 to 6 are removed. The method proceeds only
     * when at least one item comes before that block.
     */
    override fun onLessItemsRequested() {
        val moreItemPos = findLineItem(ExpandField.KEY)
        if (moreItemPos != NO_ITEMS && moreItemPos - expandItems.size > 0) {
            val info = ExpandField.closed(this)
            updateViewInfo(lineItems[moreItemPos], info)

            // remove expand items from lineItems
            lineItems.removeAll(expandItems)

            // update the state of the expand item via payload
            view.notifyItemChanged(moreItemPos, info)

            // more line items have been removed before the expand item
            // requires all the following line items to be bundled up
            val firstItemIndex = moreItemPos - expandItems.size
            // The change is notified first, while moreItemPos still matches the adapter's
            // positions, and then the removed range is notified.
            view.notifyItemRangeRemoved(firstItemIndex, expandItems.size)
        }
    }

    /**
     * This cast is unchecked because of erasure. A ViewInfo of the wrong type only fails later,
     * when its value is read as T.
     */
    private fun <T> updateViewInfo(fieldLineItem: FieldLineItem<T>, viewInfo: ViewInfo<*>?) {
        fieldLineItem.viewInfo = viewInfo as ViewInfo<T>
    }

    /**
     * Registering again for the same editor replaces its map entry.
     */
    override fun onRegisterForMentions(editor: TypeaheadListener) {
        val typeaheadService = TypeaheadService.Builder(editor)
            .register(editor.createMentionTypeAhead(mentionServiceFactory))
            .build()
        editorServiceMap[editor] = typeaheadService
    }

    /**
     * Does nothing for an editor that was never registered or has already been deregistered.
     */
    override fun onDeregisterForMentions(editor: TypeaheadListener) {
        val typeaheadService = editorServiceMap[editor]
        if (null != typeaheadService) {
            typeaheadService.detach()
            editorServiceMap.remove(editor)
        }
    }

    /**
     * Decides whether navigating back or up must first show a confirmation dialog.
     */
    protected abstract fun hasUnsavedContent(): Boolean

    /**
     * callback when the confirm navigation dialog has been triggered.
     */
    protected open fun onClose(hasDiscardedContent: Boolean) {}

    /**
     * Without unsaved content it leaves at once and reports that nothing was discarded. Otherwise
     * it waits for onNavigateBackConfirmed.
     */
    open fun onNavigateBackRequested() {
        if (hasUnsavedContent()) {
            view.showConfirmNavigateBack()
        } else {
            view.navigateBack()
            onClose(false)
        }
    }

    open fun onNavigateUpRequested() {
        if (hasUnsavedContent()) {
            view.showConfirmNavigateUp()
        } else {
            view.navigateUp()
            onClose(false)
        }
    }

    /**
     * Called after the user accepts the dialog, so onClose reports the content as discarded.
     */
    fun onNavigateBackConfirmed() {
        view.navigateBack()
        onClose(true)
    }

    fun onNavigateUpConfirmed() {
        view.navigateUp()
        onClose(true)
    }

    /**
     * Returns null when no shown line item matches the key. Collapsed expand items are not
     * searched.
     */
    fun getItemInfo(key: String): ViewInfo<*>? {
        val position = findLineItem(key)
        return if (position == NO_ITEMS) null else lineItems[position].viewInfo
    }

    protected fun findLineItem(field: IssueField): Int {
        return findLineItem(field.key)
    }

    /**
     * Find the line item by id
     *
     * @param id The id looking for.
     * @return The position of the line item.
     */
    fun findLineItem(id: String?): Int {
        // Searches only lineItems, which holds expand items only while they are expanded.
        return findLineItem(lineItems, id)
    }

    /**
     * Find a line item by key from the specified list
     *
     * @param items     The items within which to lookup.
     * @param targetKey The key to match.
     * @return The position of the line item.
     */
    @VisibleForTesting
    protected fun findLineItem(items: List<FieldLineItem<*>>, targetKey: String?): Int {
        // A null key is logged and treated as "not found" rather than failing.
        return if (targetKey != null) {
            findLineItem(items, matchesFieldKey(targetKey))
        } else {
            Sawyer.safe.i(TAG, "null target id, returning that we found nothing")
            NO_ITEMS
        }
    }

    /**
     * Finds a line item using the supplied matcher as a filter.
     *
     * @param matcher method used to find the requested line item.
     * @return the position of the line item, or NO_ITEMS if no line item was found.
     */
    protected fun findLineItem(matcher: (FieldLineItem<*>) -> Boolean): Int =
        findLineItem(lineItems, matcher)

    /**
     * Finds a line item using the supplied matcher as a filter.
     *
     * @param items the items within which to lookup.
     * @param matcher method used to find the requested line item.
     * @return the position of the line item, or NO_ITEMS if no line item was found.
     */
    @VisibleForTesting
    protected fun findLineItem(items: List<FieldLineItem<*>>, matcher: (FieldLineItem<*>) -> Boolean): Int {
        // A linear scan where the first match wins, so duplicate keys always resolve to the lowest
        // position.
        for (index in items.indices) {
            val item = items[index]
            if (matcher(item)) {
                Sawyer.unsafe.d(TAG, "field line item found at pos = [%1s]", index)
                return index
            }
        }
        Sawyer.safe.i(TAG, "field line item not found")
        return NO_ITEMS
    }

    protected fun getLineItem(targetKey: String?): FieldLineItem<*>? {
        val index = findLineItem(targetKey)
        return if (index != NO_ITEMS) lineItems[index] else null
    }

    /**
     * Helper to create and configure a new display line item based on the given inputs.
     *
     * @param field The [IssueField] with up-to-date data for which we need a [FieldLineItem].
     * @return Line item for displaying in the UI.
     */
    fun newDisplayItem(field: IssueField): FieldLineItem<*> {
        return newItem(field, false)
    }

    /**
     * Helper to create and configure a new create line item based on the given inputs.
     *
     * @param field The [IssueField] with up-to-date data for which we need a [FieldLineItem].
     * @return LineItem Line item for creation in the UI.
     */
    protected fun newCreateItem(field: IssueField): FieldLineItem<*> {
        return newItem(field, true)
    }

    /**
     * Fails with ClassCastException if the field's type is not a KnownType.
     */
    private fun newItem(field: IssueField, isCreating: Boolean): FieldLineItem<*> {
        @Suppress("UNCHECKED_CAST")
        val factory = field.fieldType as KnownType<Any>

        return FieldLineItem(
            createViewInfoWithSimpleAccessor(
                factory,
                field,
                isCreating
            )
        )
    }

    private fun <T : Any> createViewInfoWithSimpleAccessor(
        editAdapterFactory: KnownType<T>,
        field: IssueField,
        isCreating: Boolean
    ): ViewInfo<T> {
        // New items always start in VIEWING. They reuse any edit request already held by an item
        // with the same key, so rebuilding the list keeps a pending edit.
        return ViewInfo(
            field,
            ViewInfo.State.VIEWING,
            editRequestFor(field),
            null,
            isCreating,
            this,
            this,
            FieldAccessor(editAdapterFactory, field)
        )
    }

    protected fun moveToItemIfTransitioningToEdit(viewInfo: ViewInfo<*>) {
        // Scrolls only on the change into EDITING, not on later updates while the item is already
        // editing.
        if (viewInfo.state === ViewInfo.State.EDITING && viewInfo.previousState !== ViewInfo.State.EDITING) {
            val position = findLineItem(viewInfo.content)
            if (position != NO_ITEMS) {
                view.moveToItem(position)
            }
        }
    }

    protected fun setData(vararg lineItems: FieldLineItem<*>) {
        setData(listOf(*lineItems), emptyList())
    }

    protected fun setData(lineItems: List<FieldLineItem<*>>) {
        setData(lineItems, emptyList())
    }

    /**
     * Looks at line items first and then at expand items, so a collapsed field still keeps its
     * request. Returns null when the key is in neither list.
     */
    protected open fun editRequestFor(field: IssueField): EditRequest? {
        val lineItemPosition = findLineItem(lineItems, field.key)
        if (lineItemPosition != NO_ITEMS) {
            return lineItems[lineItemPosition].viewInfo.request
        }
        val expandItemPosition = findLineItem(expandItems, field.key)
        if (expandItemPosition != NO_ITEMS) {
            return expandItems[expandItemPosition].viewInfo.request
        }
        return null
    }

    /**
     * Matches on the field's own key or on the key of its pending edit request.
     */
    protected fun matchesFieldKey(targetKey: String): (FieldLineItem<*>) -> Boolean = { item ->
        val viewInfo = item.viewInfo
        val request = viewInfo.request
        targetKey == viewInfo.content.key || (request != null && targetKey == request.fieldKey)
    }

    /**
     * Replaces both lists and shows only lineItems, so expand items stay hidden until more items
     * are requested; the expand item, which the caller may pass again, is set back to closed to
     * match. Both lists are cleared before copying, so passing the presenter's own lineItems would
     * leave it empty.
     */
    fun setData(
        lineItems: List<FieldLineItem<*>>,
        expandItems: List<FieldLineItem<*>> = emptyList()
    ) {
        this.lineItems.clear()
        this.expandItems.clear()
        this.lineItems.addAll(lineItems)
        this.expandItems.addAll(expandItems)
        this.lineItems.find { it.viewInfo.content.key == ExpandField.KEY }?.let { updateViewInfo(it, ExpandField.closed(this)) }
        showData()
    }

    /**
     * Compares existing line items with new ones and transfers ViewInfo.State from the old onto the new.
     *
     * @param lineItems the new items.
     * @return the newList including FieldViewInfo.State appropriate for the current UI state.
     */
    protected fun applyEditingStateToNewItems(
        lineItems: List<FieldLineItem<*>>
    ): List<FieldLineItem<*>> {
        // Must run before this.lineItems is replaced, because the diff and the editing indexes
        // below refer to old positions.
        val result = DiffUtil.calculateDiff(FieldLineItemDiff(this.lineItems, lineItems))

        // These are the positions in the current list of items that are being edited.
        val editingIndexes = this.lineItems.mapIndexedNotNull { index, item ->
            index.takeIf { item.viewInfo.isEditing }
        }

        val newItems: MutableList<FieldLineItem<*>> = lineItems.toMutableList()

        // carry the editing state of the old items over to the matching new items
        applyEditingStateToNewItems(editingIndexes, result, newItems)

        return newItems
    }

    private fun applyEditingStateToNewItems(
        editingIndexes: List<Int>,
        diff: DiffUtil.DiffResult,
        newItems: MutableList<FieldLineItem<*>>
    ) {

        // 1. Identify items that have the same item type and their viewInfo should be updated.
        val updateIndexes: MutableList<Int> = ArrayList()
        for (editIndex in editingIndexes) {
            // DiffUtil returns -1 (NO_POSITION) when the old item has no counterpart in the new
            // list. lineItems here is still the old list held by the presenter.
            val itemIndex = diff.convertOldPositionToNew(editIndex)
            // TODO for now just make sure we're the same item
            if (itemIndex != -1 && lineItems[editIndex].issueFieldType ==
                newItems[itemIndex].issueFieldType
            ) {
                // Editing state is carried over only when the field type is unchanged. Otherwise
                // the new item keeps its default state.
                updateIndexes.add(editIndex)
            }
        }

        // 2. Move viewInfo from old editing states
        for (updateIndex in updateIndexes) {
            // newItems has the same size as the new list, so the converted index is always valid
            // here.
            val itemIndex = diff.convertOldPositionToNew(updateIndex)
            newItems[itemIndex] = newItems[itemIndex].applyEditingStateToItem(lineItems[updateIndex])
        }
    }

    /**
     * Keeps the new item's content but takes the edit request and state from the old item. It
     * builds a new FieldLineItem instead of changing the one in the list.
     */
    private fun FieldLineItem<*>.applyEditingStateToItem(from: FieldLineItem<*>): FieldLineItem<*> {
        val update = viewInfo.withRequest(from.viewInfo.request).withState(from.viewInfo.state)
        return FieldLineItem(update)
    }

    /**
     * The summary is passed on its own and also stays in lineItems. showFields places it first.
     */
    protected fun showData() {
        // the summary field is the hero element in the list
        val summaryItemPosition = findLineItem(IssueFieldId.SUMMARY.value)
        // When no summary field is present, null is passed.
        val summaryItem = if (summaryItemPosition == NO_ITEMS) null else lineItems[summaryItemPosition]

        view.showFields(summaryItem, lineItems)
    }

    /**
     * NO_ITEMS (-1) matches DiffUtil's NO_POSITION. MAX_FILE_SIZE is 50 * 1024 * 1024 = 52,428,800
     * bytes.
     */
    companion object {

        /**
         * Used to represent no items existing/found when looking up items based on positions.
         */
        @JvmStatic
        val NO_ITEMS = -1

        /**
         * Maximum file size, in bytes.
         */
        @JvmStatic
        val MAX_FILE_SIZE: Long = 50L * 1024 * 1024
    }

    /**
     * Position-based notify calls must use positions that match lineItems at the time of the call.
     */
    interface IssueItemListMvpView : MvpView {
        /**
         * Requests for this view to be navigated back.
         */
        fun navigateBack()

        /**
         * <p>
         * Requests for this view to be navigated as "up".
         * <p>
         * This should be interpreted in the same manner as an "up" navigation in Android OS. (i.e.
         * This as the lowest <em>modified</em> activity in the current task, hence it being
         * navigated to. If no modified activity exists in our current task nor any of the parent
         * task, we should go to the main screen for our app).
         * <p>
         * This ensures that the "up" navigation does not break when we're deep inside a flow with
         * multiple singleTop activities.
         */
        fun navigateUp()

        /**
         * Show all field line items including the summary; will construct the list so that the summary
         * comes first.
         *
         * @param summary line item for the summary field
         * @param lineItems remaining line items for the rest of the list
         */
        fun showFields(summary: FieldLineItem<*>?, lineItems: List<FieldLineItem<*>>)

        /** Move a position into view if it is off screen.  */
        fun moveToItem(position: Int)

        /**
         * Add an attachment of the desired type
         * @param attachmentType how to add the attachment; refer to [AttachmentType]
         */
        fun addAttachment(attachmentType: AttachmentType)

        /**
         * Start a request to add an attachment; an item selection should follow.
         */
        fun addAttachment()

        /**
         * Set the title of the screen.
         * @param title the title to show
         */
        fun setTitle(title: String?)

        /**
         * Adds a notification of a change in an item at the given
         * position in the data set, with the given view info as payload.
         *
         * @param position position of the item that has changed
         */
        fun notifyItemChanged(position: Int, info: ViewInfo<*>)

        /**
         * Adds a notification of a change in an item at the given
         * position in the data set.
         *
         * @param position position of the item that has changed
         */
        fun notifyItemChanged(position: Int, itemCount: Int)

        fun notifyItemInserted(position: Int)

        /**
         * Adds a notification of a set of items that have been inserted
         * into the data set starting from the given position.
         *
         * @param position     starting position of the range that was inserted
         * @param itemCount number of items that have been inserted
         */
        fun notifyItemRangeInserted(position: Int, itemCount: Int)

        fun notifyItemRemoved(position: Int)

        /**
         * Adds a notification of a set of items that have been removed
         * into the data set starting from the given position.
         *
         * @param position     starting position of the range that has been removed
         * @param itemCount number of items that have been removed
         */
        fun notifyItemRangeRemoved(position: Int, itemCount: Int)

        fun notifyItemMoved(oldPosition: Int, targetPosition: Int)

        /**
         * Shows a dialog to inform the user that they're about to leave and unsaved content
         * will be lost.
         */
        fun showConfirmNavigateUp()

        /**
         * Shows a dialog to inform the user that they're about to leave and unsaved content
         * will be lost.
         */
        fun showConfirmNavigateBack()
    }
}
