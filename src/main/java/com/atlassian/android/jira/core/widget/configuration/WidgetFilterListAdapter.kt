/*
 * Shows a header row followed by checkable filter rows and caps how many filters can be checked at
 * six. Each filter row's click handler reads and flips the selected flag on the item object held
 * in the adapter's current list, then reports the filter and its bound position to the listener
 * passed in. The selection limit is checked at click time by counting selected items in that same
 * list, so the count reflects every earlier in-place change. Rows are diffed by a string id and
 * compared by value equality.
 */
package com.atlassian.android.jira.core.widget.configuration

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.common.internal.util.android.recyclerview.wrapDiffUtilItemCallback
import com.atlassian.android.jira.core.features.filter.FilterUtils
import com.atlassian.android.jira.core.features.filter.data.Filter
import com.atlassian.android.jira.core.features.filter.presentation.FilterHeaderView

class WidgetFilterListAdapter(
    private val resources: Resources,
    private val listener: (Filter, position: Int) -> Unit
) : ListAdapter<WidgetFilterListAdapter.WidgetFilterListItem,
        WidgetFilterListAdapter.FilterItemViewHolder>(Differ.wrapDiffUtilItemCallback()) {

    companion object {
        private const val VIEW_TYPE_HEADER = 1
        private const val VIEW_TYPE_FILTER = 2
        /**
         * Upper bound on checked filters; it is also inserted into the toast text shown when the
         * bound is reached.
         */
        private const val MAX_SELECTED_ITEM_COUNT = 6
    }

    sealed class WidgetFilterListItem(val viewType: Int) {
        abstract val id: String

        /**
         * The selected flag is mutable and, being a constructor property of a data class, takes
         * part in equality, so flipping it changes how the item compares in the differ.
         */
        data class FilterItem(val filter: Filter, var selected: Boolean) :
            WidgetFilterListItem(VIEW_TYPE_FILTER) {
            /**
             * The prefix keeps filter ids from colliding with the header's fixed id.
             */
            override val id: String = "filter_${filter.id}"
        }

        object FilterHeader : WidgetFilterListItem(VIEW_TYPE_HEADER) {
            override val id: String = "FilterHeader"
        }
    }

    abstract class FilterItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        class HeaderViewHolder(val view: FilterHeaderView) : FilterItemViewHolder(view) {

            fun bind(text: String) {
                view.setText(text)
            }
        }

        /**
         * The canSelect callback is supplied by the adapter so the holder can ask about the whole
         * list without holding a reference to it.
         */
        class FilterViewHolder(
            val itemView: View,
            val resources: Resources,
            val listener: (Filter, position: Int) -> Unit,
            val canSelect: () -> Boolean
        ) : FilterItemViewHolder(itemView) {

            private val mTvName: TextView = itemView.findViewById(R.id.tv_name)
            private val mFilterIcon: ImageView = itemView.findViewById(R.id.icon_iv)
            private val mCheckBox: CheckBox = itemView.findViewById(R.id.checkbox)

            fun bind(item: WidgetFilterListItem.FilterItem, position: Int) {
                mTvName.text = FilterUtils.getFilterName(resources, item.filter)
                mFilterIcon.setImageResource(getDrawable(item.filter.type))
                // Both the selected and checked states mirror the item flag, so the checkbox shows
                // the current selection on every rebind.
                mCheckBox.isSelected = item.selected
                mCheckBox.isChecked = item.selected
                // The listener captures the item and the position from this bind, so the reported
                // position is the one at bind time.
                itemView.setOnClickListener {
                    if (!item.selected) {
                        // Example: with six filters already selected the count is 6, which is not
                        // below 6, so the toast is shown and the listener is not called.
                        if (canSelect()) {
                            item.selected = true
                            listener(item.filter, position)
                        } else {
                            showToast(
                                it.context,
                                it.context.getString(R.string.jna_widget_settings_filter_error_select,
                                    MAX_SELECTED_ITEM_COUNT)
                            )
                        }
                    } else {
                        // Only reached when the item is selected, so this always sets it to false;
                        // deselecting is never blocked by the limit.
                        item.selected = !item.selected
                        listener(item.filter, position)
                    }
                }
            }

            @DrawableRes
            private fun getDrawable(type: Filter.Type): Int {
                return when (type) {
                    Filter.Type.ASSIGNED -> R.drawable.jira_ic_filters_assigned
                    Filter.Type.REPORTED -> R.drawable.jira_ic_filters_reported
                    Filter.Type.VIEWED -> R.drawable.jira_ic_filters_viewed
                    Filter.Type.CUSTOM -> R.drawable.jira_ic_filters_custom_mine
                    // Both favourite types share one icon, and any other type falls back to the
                    // default icon.
                    Filter.Type.FAVOURITE, Filter.Type.FAVOURITE_AND_CUSTOM -> R.drawable.jira_ic_filters_favourite
                    else -> R.drawable.jira_ic_filters_default
                }
            }

            private fun showToast(context: Context, message: String) {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return item.viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterItemViewHolder {
        // Every view type other than the header gets a filter row.
        return if (viewType != VIEW_TYPE_HEADER) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.widget_settings_list_item,
                parent, false
            )
            FilterItemViewHolder.FilterViewHolder(view, resources, listener, canSelect = {
                currentList.count { it is WidgetFilterListItem.FilterItem && it.selected } < MAX_SELECTED_ITEM_COUNT
            })
        } else {
            val view = FilterHeaderView(parent.context)
            FilterItemViewHolder.HeaderViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: FilterItemViewHolder, position: Int) {
        val item = getItem(position)
        // The casts rely on onCreateViewHolder having built the holder that matches the item's
        // view type.
        when (item) {
            is WidgetFilterListItem.FilterHeader -> (holder as FilterItemViewHolder.HeaderViewHolder).bind(
                resources.getString(
                    R.string.jna_widget_settings__header
                )
            )
            is WidgetFilterListItem.FilterItem -> (holder as FilterItemViewHolder.FilterViewHolder).bind(
                item,
                position
            )
        }
    }

    private object Differ : DiffUtil.ItemCallback<WidgetFilterListItem>() {
        override fun areItemsTheSame(
            oldItem: WidgetFilterListItem,
            newItem: WidgetFilterListItem
        ): Boolean = oldItem.id == newItem.id

        /**
         * Data class equality compares the filter and the selected flag; the header is a single
         * object, so it equals only itself.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: WidgetFilterListItem,
            newItem: WidgetFilterListItem
        ): Boolean = oldItem == newItem
    }
}
