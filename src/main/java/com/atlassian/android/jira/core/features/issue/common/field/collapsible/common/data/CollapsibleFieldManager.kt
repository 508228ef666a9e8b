package com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data

import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldAccessor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldLineItem
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ViewInfo
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.CollapsibleField
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.FooterContent
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.HeaderContent
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.SecondaryIssue
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.footer
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.header
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType

@Deprecated("Use CollapsibleField instead")
abstract class CollapsibleFieldManager<CustomStateT>(
    private val fieldId: String,
    private val editorListener: ViewInfo.FieldEditListener? = null,
    private val mentionListener: ViewInfo.MentionListener? = null,
    initialCustomState: CustomStateT? = null
) : CollapsibleField {

    /**
     * When the container contents change, notify this listener
     */
    override var onStateChanged: ((List<FieldLineItem<*>>) -> Unit)? = null

    override val lineItems: List<FieldLineItem<*>> get() = getLineItems(state)

    /**
     * Built once and reused each time the field is missing from the issue. It starts collapsed and
     * carries the initial custom state.
     */
    private val empty = State.emptyState<CustomStateT>(initialCustomState)

    private var state = empty

    private val headerType = KnownType.AppSimpleHeader

    private val footerType = KnownType.AppSimpleFooter

    protected fun getViewInfos(): List<FieldLineItem<*>> = state.items

    /**
     * A missing field replaces state with the shared empty state, which drops any custom state
     * gathered since construction.
     */
    override fun updateIssue(issue: Issue, notifyChanged: Boolean, secondaryIssue: SecondaryIssue?) {
        val field = issue.getIssueField(id = fieldId)
        val newState = if (field != null) {
            val fieldLineItems = getContent(field)
            // The header takes the current collapsed flag and toggles through this manager, so a
            // refresh keeps the section as the user left it.
            val headerField = header(
                fieldId,
                getHeaderContent(field, this.state.isCollapsed) { toggleCollapsedState() }
            )
            val header = FieldLineItem(
                ViewInfo(
                    field = headerField,
                    state = ViewInfo.State.VIEWING,
                    editListener = editorListener,
                    mentionListener = mentionListener,
                    fieldAccessor = FieldAccessor(
                        fieldType = headerType,
                        field = headerField
                    )
                )
            )
            val footer = getFooter()

            // Subclasses get the previous custom state and may return it as is, which the default
            // does.
            val updatedCustomState = getIssueUpdateCustomState(issue, this.state.customState)

            // Items are ordered header, content, footer. Header and footer are later told apart by
            // type, not by position.
            State<CustomStateT>(this.state.isCollapsed, listOf(header) + fieldLineItems + footer, updatedCustomState)
        } else {
            empty
        }

        state = newState

        if (notifyChanged) {
            onStateChanged?.invoke(getLineItems(this.state))
        }
    }

    /**
     * Update a single item in this list by its key.
     *
     * If you'd like to change the collapsed state of the field utilize [updateItems] instead.
     */
    @Deprecated("Effectively just pass-through for [updateItems].")
    fun updateItem(update: ViewInfo<*>) = updateItems { item ->
        if (item.content.key != update.content.key) item else update
    }

    /**
     * Whether this field is collapsed. Setting it replaces the collapsed state without notifying [onStateChanged].
     */
    protected var isCollapsed: Boolean
        get() = state.isCollapsed
        set(value) { this.state = state.copy(isCollapsed = value) }

    /**
     * Updates both the collapsed state and the items in this field. In order to update the items, you must provide a mapping function
     * this [update] to then return the new [ViewInfo]. This may be used to either transform the entire object, or just a small piece of it.
     *
     * Through out the change of the contents of this field, the item's collapsed state can also be respected by setting [isCollapsed].
     *
     * @param isCollapsed if this field is collapsed or not. By default it assumes the current state of the collapsed state.
     * @param update the method that will supply the new [ViewInfo] that will replace the existing [ViewInfo] via a mapping function.
     */
    protected fun updateItems(isCollapsed: Boolean = this.state.isCollapsed, update: (ViewInfo<*>) -> ViewInfo<*>) {
        // update runs on every item, header and footer included. The header's flag is then
        // overwritten with isCollapsed, so update cannot change it.
        with(this.state) {
            updateState(
                copy(
                    isCollapsed = isCollapsed,
                    items = items.map { setItemCollapsed(isCollapsed, FieldLineItem(update(it.viewInfo))) }
                )
            )
        }
    }

    /**
     * Called whenever customState is non-null, both for visibility checks and for the expanded
     * list. A subclass that supplies custom state must override it.
     */
    protected open fun applyCustomState(items: List<FieldLineItem<*>>, customState: CustomStateT): List<FieldLineItem<*>> =
        throw UnsupportedOperationException("need to implement if you provide custom state")

    /**
     * Creates the footer item displayed in this field
     *
     * @return viewInfo for the footer item
     */
    protected fun getFooter(): FieldLineItem<FooterContent> = FieldLineItem(
        createFooterFieldInfo(
            fieldType = footerType,
            issueField = footer(fieldId)
        )
    )

    private fun <T> createFooterFieldInfo(fieldType: KnownType<T>, issueField: IssueField) = ViewInfo(
        field = issueField,
        state = ViewInfo.State.VIEWING,
        editListener = editorListener,
        mentionListener = mentionListener,
        fieldAccessor = FieldAccessor(
            fieldType = fieldType,
            field = issueField
        )
    )

    /**
     * Whether the field is visible, based on its current content
     */
    private fun isVisible() = isVisible(getContent(state))

    /**
     * Whether the field can currently collapse and expand, based on its current content
     */
    private fun isCollapsible() = isCollapsible(getContent(state))

    /**
     * Does nothing, and sends no notification, when isCollapsible is false for the current
     * content.
     */
    internal fun toggleCollapsedState() {
        if (isCollapsible()) {
            with(state) {
                // state still holds the old value inside copy, so !state.isCollapsed is the new
                // flag handed to the header.
                updateState(
                    copy(
                        isCollapsed = !isCollapsed,
                        items = items.map { setItemCollapsed(!state.isCollapsed, it) }
                    )
                )
            }
        }
    }

    private fun updateState(newState: State<CustomStateT>) {
        state = newState
        onStateChanged?.invoke(getLineItems((state)))
    }

    private fun setItemCollapsed(isCollapsed: Boolean, lineItem: FieldLineItem<*>): FieldLineItem<*> {
        if (lineItem.viewInfo.content.content is HeaderContent) {
            val headerField = lineItem.viewInfo.content.content as HeaderContent
            return FieldLineItem(
                lineItem.viewInfo.withContent(
                    lineItem.viewInfo.content.newBuilder()
                        .setContent(headerField.copy(isCollapsed = isCollapsed))
                        .build()
                )
            )
        }
        return lineItem
    }

    /**
     * Visibility is judged on content without header and footer, after custom state is applied. An
     * invisible field yields no items at all, header included.
     */
    private fun getLineItems(current: State<CustomStateT>): List<FieldLineItem<*>> = if (isVisible(getExpandedContent(current))) {
        if (current.isCollapsed) {
            getCollapsedItems(current)
        } else {
            getExpandedItems(current)
        }
    } else {
        emptyList()
    }

    /**
     * Any item typed as the simple header or footer counts as header or footer, not content.
     */
    private fun getContent(current: State<CustomStateT>): List<FieldLineItem<*>> = current.items.filter {
        it.issueFieldType != headerType && it.issueFieldType != footerType
    }

    /**
     * Header and footer only: a header, 4 content items and a footer give 2 items when collapsed.
     */
    private fun getCollapsedItems(current: State<CustomStateT>): List<FieldLineItem<*>> = current.items.filter {
        it.issueFieldType == headerType || it.issueFieldType == footerType
    }

    private fun getExpandedItems(current: State<CustomStateT>): List<FieldLineItem<*>> {
        // applyCustomState here receives header and footer too, while getExpandedContent passes
        // content only.
        return if (current.customState != null) {
            applyCustomState(current.items, current.customState)
        } else {
            current.items
        }
    }

    private fun getExpandedContent(current: State<CustomStateT>): List<FieldLineItem<*>> {
        return if (current.customState != null) {
            applyCustomState(getContent(current), current.customState)
        } else {
            getContent(current)
        }
    }

    /**
     * This is responsible converting the IssueField to a valid FieldLineItem which can be 1:1 or 1:many
     *
     * @return the list of FieldLineItems that you would like to display
     */
    protected abstract fun getContent(issueField: IssueField): List<FieldLineItem<*>>

    /**
     * Implementers should create the header item that you would like to display in your Field
     *
     * The header object should have a toggle collapsed action. Otherwise the field will not collapse
     *
     * @return header object to configure the header section
     */
    protected abstract fun getHeaderContent(
        issueField: IssueField,
        isCollapsed: Boolean,
        onHeaderClicked: () -> Unit
    ): HeaderContent

    /**
     * Implementers should decide when the visible state is true or false or based on the contents of the underlying data
     *
     * @return whether or not the field is visible
     */
    protected abstract fun isVisible(content: List<FieldLineItem<*>>): Boolean

    /**
     * Implementers should decide when the collapsed state should change or be updated based on the data
     * or the state of the custom section.
     *
     * Returns whether the section should be collapsible based upon certain conditions. If a field
     * should be **always** collapsible then please return `true`.
     *
     *
     * @return whether or not the field can currently collapse and expand header.
     * Use [CollapsibleField] if the above doesn't hold true.
     */
    protected abstract fun isCollapsible(content: List<FieldLineItem<*>>): Boolean

    /**
     * Runs on every updateIssue that finds the field. The result replaces the stored custom state,
     * even when it is null.
     */
    protected open fun getIssueUpdateCustomState(issue: Issue, currentState: CustomStateT?): CustomStateT? =
        currentState

    private data class State<CustomStateT>(
        val isCollapsed: Boolean,
        val items: List<FieldLineItem<*>>,
        val customState: CustomStateT? = null
    ) {

        /**
         * emptyState always starts collapsed with no items.
         */
        companion object {

            /**
             *
             * @param customState the initial custom state of the field
             */
            fun <T> emptyState(customState: T?) = State<T>(
                isCollapsed = true,
                items = emptyList(),
                customState = customState
            )
        }
    }
}
