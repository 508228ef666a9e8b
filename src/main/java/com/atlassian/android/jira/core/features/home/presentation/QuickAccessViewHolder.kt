/*
 * Renders one quick access entry in the list layout. It uses the same steps as the tablet holder:
 * it casts to QuickAccessItem, sets the title, picks a type-specific avatar drawable and subtitle,
 * and attaches a click listener that forwards the item to onQuickAccessSelected. Only the binding
 * class differs between the two holders, so changes to type handling have to be made in both to
 * keep them in step.
 */
package com.atlassian.android.jira.core.features.home.presentation

import androidx.viewbinding.ViewBinding

import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.ViewHomeQuickAccessItemBinding
import com.atlassian.android.jira.core.features.home.domain.Item
import com.atlassian.android.jira.core.features.home.domain.QuickAccessTypes

class QuickAccessViewHolder(
    private val itemBinding: ViewHomeQuickAccessItemBinding,
    private val onQuickAccessSelected: (Item) -> Unit
) : HomeViewHolder<ViewBinding>(itemBinding) {

    override fun bind(lineItem: HomeLineItem) {
        // Unchecked cast; binding any other HomeLineItem subtype here throws ClassCastException.
        val itemLine = lineItem as HomeLineItem.QuickAccessItem
        // The type is a plain string compared with QuickAccessTypes values, not an enum, so an
        // unrecognised value compiles and fails only when bound.
        val itemType = itemLine.quickAccessItem.type
        itemBinding.apply {
            titleTv.text = itemLine.quickAccessItem.title

            when (itemType) {
                QuickAccessTypes.QUEUE.type -> {
                    projectAvatarIv.setContainerAvatar(
                        itemLine.quickAccessItem.avatarUrl,
                        R.drawable.jira_ic_home_quick_queue
                    )
                    // Queue subtitle inserts metadata into quick_access_queue_subtitle; unlike the
                    // filter branch, this one makes no null check.
                    subtitleTv.text = root.resources.getString(
                        R.string.quick_access_queue_subtitle,
                        itemLine.quickAccessItem.metadata
                    )
                }
                QuickAccessTypes.BOARD.type -> {
                    projectAvatarIv.setContainerAvatar(
                        itemLine.quickAccessItem.avatarUrl,
                        R.drawable.jira_ic_home_quick_board
                    )
                    subtitleTv.text = root.resources.getString(
                        R.string.quick_access_board_subtitle,
                        itemLine.quickAccessItem.metadata
                    )
                }
                QuickAccessTypes.PROJECT.type -> {
                    projectAvatarIv.setContainerAvatar(
                        itemLine.quickAccessItem.avatarUrl,
                        R.drawable.jira_ic_home_quick_project
                    )
                    // Project subtitle is the raw metadata with no format resource.
                    subtitleTv.text = itemLine.quickAccessItem.metadata
                }
                QuickAccessTypes.FILTERS.type -> {
                    projectAvatarIv.setContainerAvatar(
                        itemLine.quickAccessItem.avatarUrl,
                        R.drawable.jira_ic_home_quick_filter
                    )
                    subtitleTv.text =
                        if (itemLine.quickAccessItem.metadata == null || itemLine.quickAccessItem.metadata == "null") {
                            root.resources.getString(R.string.quick_access_filter)
                        } else {
                            root.resources.getString(
                                R.string.quick_access_filter_subtitle,
                                itemLine.quickAccessItem.metadata
                            )
                        }
                }
                else -> {
                    // Unknown types fail loudly during bind instead of showing a row with a stale
                    // icon or subtitle from a recycled view.
                    throw IllegalArgumentException("Failed to bind unknown quick access item")
                }
            }

            // Replaced on each bind so the click always reports this row's current item.
            itemBinding.root.setOnClickListener {
                onQuickAccessSelected.invoke(itemLine.quickAccessItem)
            }
        }
    }
}
