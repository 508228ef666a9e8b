/*
 * A clickable ConstraintLayout shows the current activity selection as a label and, when tapped,
 * opens a ListPopupWindow under that label. The popup lists an activity header, the available
 * selections, a divider, an ordering header and the two sort orders. setData stores the selection,
 * choices and order, updates the label and refills the adapter, whose rows show or hide parts of
 * one layout per item type. Row taps go to the listener and close the popup, which also closes
 * when the window turns GONE or the view detaches. Until setData runs, the list holds no
 * selections and marks oldest-first.
 */
package com.atlassian.android.jira.core.features.issue.view.activity

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.R as AppCompatR
import androidx.appcompat.widget.ListPopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.ViewActivitySelectionDropdownPickerBinding
import com.atlassian.android.jira.core.base.databinding.ViewActivitySelectionDropdownPickerItemBinding
import com.atlassian.android.jira.core.base.databinding.ViewActivitySelectionDropdownPickerItemDividerBinding
import com.atlassian.android.jira.core.base.databinding.ViewActivitySelectionDropdownPickerItemGroupBinding
import com.atlassian.android.jira.core.base.databinding.ViewActivitySelectionDropdownPickerItemSectionBinding
import com.atlassian.android.jira.core.common.internal.util.android.getAttributeValue
import com.atlassian.jira.feature.issue.view.screen.data.ActivitySortOrder
import com.atlassian.android.jira.core.common.internal.util.android.dimenInPxFor
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.mobilekit.androidextensions.hideSoftKeyboard

class ActivitySelectionDropdownPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Passing this as parent attaches the inflated layout directly into the picker.
     */
    private val binding = ViewActivitySelectionDropdownPickerBinding.inflate(layoutInflater, this)

    private val orderItems = arrayOf(ActivitySortOrder.NEWEST_FIRST, ActivitySortOrder.OLDEST_FIRST)
    private var availableSelections: List<ActivitySelection> = emptyList()
    /**
     * Defaults to OLDEST_FIRST, the last entry of orderItems, until setData supplies an order.
     */
    private var selectedOrder = orderItems.last()

    private var listener: ActivitySelectionDropdownPickerListener? = null

    /**
     * Stays null until setData, so no activity row shows the check mark before then.
     */
    private var selectedActivity: ActivitySelection? = null

    interface ActivitySelectionDropdownPickerListener {
        fun onActivitySelected(activitySelection: ActivitySelection)
        fun onOrderSelected(activitySortOrder: ActivitySortOrder)
    }

    /**
     * Marker type whose instances become divider rows in the adapter list.
     */
    private class Divider

    /**
     * getAdapterItems() runs during construction, so orderItems and availableSelections must be
     * declared above this property or they would still be null here.
     */
    private val adapter = object : ArrayAdapter<Any>(
        context,
        R.layout.view_activity_selection_dropdown_picker_item,
        R.id.label,
        getAdapterItems()
    ) {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A row built earlier carries its ItemBinding in a tag; otherwise super.getView
            // inflates the row layout, or reuses convertView, before it is wrapped.
            val itemBinding = convertView?.getTag(R.id.binding).let {
                if (it is ItemBinding) it
                else null
            } ?: run {
                val view = super.getView(position, convertView, parent)
                ItemBinding(view)
            }
            getItem(position)?.let(itemBinding::bind)
            return itemBinding.itemView.apply {
                // Only the first row gets top padding and only the last gets bottom padding;
                // recycled rows need both reset. With two selections, count is 7, so position 0
                // gets top padding and position 6 gets bottom padding.
                setPadding(
                    0,
                    if (position == 0) resources.getDimensionPixelOffset(R.dimen.activity_item_vertical_padding) else 0,
                    0,
                    if (position == count - 1) resources.getDimensionPixelOffset(R.dimen.activity_item_vertical_padding) else 0
                )
            }
        }

        // Headers and the divider are disabled so taps on them are ignored.
        override fun isEnabled(position: Int): Boolean = when (getItem(position)) {
            is ActivitySelection, is ActivitySortOrder -> true
            else -> false
        }
    }

    /**
     * It is an inner class so bind can read the picker's selectedActivity and selectedOrder; all
     * three part bindings wrap the same row root.
     */
    private inner class ItemBinding(val itemView: View) {

        val groupBinding: ViewActivitySelectionDropdownPickerItemGroupBinding
        val sectionBinding: ViewActivitySelectionDropdownPickerItemSectionBinding
        val dividerBinding: ViewActivitySelectionDropdownPickerItemDividerBinding

        init {
            val binding = ViewActivitySelectionDropdownPickerItemBinding.bind(itemView)
            groupBinding = ViewActivitySelectionDropdownPickerItemGroupBinding.bind(binding.root)
            sectionBinding = ViewActivitySelectionDropdownPickerItemSectionBinding.bind(binding.root)
            dividerBinding = ViewActivitySelectionDropdownPickerItemDividerBinding.bind(binding.root)
            // This tag lets getView recognise and reuse the row later.
            itemView.setTag(R.id.binding, this)
        }

        fun bind(data: Any) {
            // Every part is hidden first because a recycled row may still show the previous item's
            // parts.
            groupBinding.groupTitle.visibility = View.GONE
            with(sectionBinding) {
                selectionLayout.visibility = View.GONE
            }
            with(dividerBinding) {
                divider.visibility = View.GONE
            }

            when (data) {
                is String -> groupBinding.run {
                    groupTitle.text = data
                    groupTitle.visibility = View.VISIBLE
                }
                is ActivitySelection -> sectionBinding.run {
                    label.text = getText(data)
                    // The check mark appears only on the row equal to the current selection.
                    selected.visibility = if (selectedActivity == data) View.VISIBLE else View.GONE
                    icon.visibility = View.GONE
                    selectionLayout.visibility = View.VISIBLE
                }
                is ActivitySortOrder -> sectionBinding.run {
                    label.text = getText(data)
                    selected.visibility = if (selectedOrder == data) View.VISIBLE else View.GONE
                    // Each sort order maps to its own icon; activity rows hide the icon instead.
                    icon.setImageResource(
                        when (data) {
                            ActivitySortOrder.NEWEST_FIRST -> R.drawable.ic_jira_activity_order_newest
                            ActivitySortOrder.OLDEST_FIRST -> R.drawable.ic_jira_activity_order_oldest
                        }
                    )
                    icon.visibility = View.VISIBLE
                    selectionLayout.visibility = View.VISIBLE
                }
                is Divider -> with(dividerBinding) {
                    divider.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The order fixes row positions: header at 0, selections next, then divider, ordering header,
     * and the two orders last.
     */
    private fun getAdapterItems(): List<Any> =
        listOf<Any>(context.getString(R.string.activity_header_activity)) +
            availableSelections +
            Divider() +
            context.getString(R.string.activity_header_ordering) +
            orderItems

    /**
     * The delegate is kept so dismissPopup can ask isInitialized without creating the popup.
     */
    private val popupDelegate = lazy {
        ListPopupWindow(context).apply {
            setAdapter(adapter)
            anchorView = binding.activitySelectionLabel
            setDropDownGravity(Gravity.BOTTOM or Gravity.START)
            setOnItemClickListener { _, _, position, _ ->
                // An activity selection only closes the popup here when a listener received it
                (adapter.getItem(position) as? ActivitySelection)?.let { selection ->
                    if (selection != ActivitySelection.Comments) {
                        // The soft keyboard is hidden for every selection except Comments.
                        this@ActivitySelectionDropdownPicker.hideSoftKeyboard()
                    }
                    listener?.onActivitySelected(selection)
                }?.let {
                    dismiss()
                    return@setOnItemClickListener
                }

                (adapter.getItem(position) as? ActivitySortOrder)
                    ?.let { listener?.onOrderSelected(it) }
                // This is reached for sort orders, for disabled rows, and for an activity
                // selection when no listener is set, because the let chain then yields null; the
                // popup closes in each case.
                dismiss()
            }
        }
    }

    private val popup by popupDelegate

    /**
     * This is the minimum popup width in pixels.
     */
    private val itemMinWidth by dimenInPxFor(R.dimen.activity_selection_item_min_width)

    /**
     * The width starts at the larger of the label width and itemMinWidth, then grows to the widest
     * measured row. Each row is inflated afresh and measured AT_MOST the picker's width. Label
     * 200, minimum 240 and widest row 310 give 310.
     */
    private val popupWidth
        get() = Math.max(binding.activitySelectionLabel.width, itemMinWidth).let {
            (0 until adapter.count).fold(it) { max, position ->
                val view = adapter.getView(position, null, this@ActivitySelectionDropdownPicker)
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(binding.activitySelectionLabel.height, View.MeasureSpec.UNSPECIFIED)
                )
                Math.max(max, view.measuredWidth)
            }
        }

    init {
        // The selectable background is resolved from the theme attribute, so taps on the picker
        // show feedback.
        setBackgroundResource(context.getAttributeValue(AppCompatR.attr.selectableItemBackground))

        setOnClickListener {
            // The width is recomputed on every open so it matches the current items and label.
            if (!popup.isShowing) {
                popup.width = popupWidth
                popup.show()
            }
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Only GONE closes the popup; INVISIBLE leaves it showing.
        if (visibility == View.GONE) dismissPopup()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dismissPopup()
    }

    fun setListener(listener: ActivitySelectionDropdownPickerListener?) {
        this.listener = listener
    }

    /**
     * The listener is not called here; the label and rows change and the listener stays silent.
     */
    fun setData(
        selectedActivity: ActivitySelection,
        activitySelections: List<ActivitySelection>,
        activitySortOrder: ActivitySortOrder
    ) {
        this.availableSelections = activitySelections
        this.selectedActivity = selectedActivity
        this.selectedOrder = activitySortOrder

        binding.activitySelectionLabel.text = getText(selectedActivity)

        // The adapter is cleared and refilled from getAdapterItems, so it sees the values stored
        // just above.
        adapter.clear()
        adapter.addAll(getAdapterItems())
    }

    private fun dismissPopup() {
        // Checking isInitialized first avoids building a popup only to dismiss it.
        if (popupDelegate.isInitialized() && popup.isShowing) popup.dismiss()
    }

    /**
     * The when has no else, so it must list every ActivitySelection case; a new case needs a
     * branch here.
     */
    private fun getText(selection: ActivitySelection): String = when (selection) {
        ActivitySelection.Worklog -> context.getString(R.string.worklog_title)
        ActivitySelection.History -> context.getString(R.string.worklog_history)
        ActivitySelection.All -> context.getString(R.string.all_activity_title)
        ActivitySelection.Comments -> context.getString(R.string.field_view_comment_header)
    }

    /**
     * This gives the label text for each sort order, also used on the order rows.
     */
    private fun getText(order: ActivitySortOrder): String = when (order) {
        ActivitySortOrder.NEWEST_FIRST -> context.getString(R.string.activity_header_ordering_newest)
        ActivitySortOrder.OLDEST_FIRST -> context.getString(R.string.activity_header_ordering_oldest)
    }
}
