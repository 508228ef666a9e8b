/*
 * Binds one quick access entry into the tablet card layout. bind casts the line item to
 * QuickAccessItem and sets the title. It then branches on the item's type string to pick a
 * type-specific fallback avatar drawable and to build the subtitle. Finally it attaches a click
 * listener that hands the domain item to quickAccessSelected, the only way a selection leaves this
 * holder.
 */
package com.atlassian.android.jira.core.features.home.presentation

import androidx.viewbinding.ViewBinding

import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.ViewHomeQuickAccessCardItemBinding
import com.atlassian.android.jira.core.features.home.domain.Item
import com.atlassian.android.jira.core.features.home.domain.QuickAccessTypes

/**
 * Keeps the card binding and the selection callback; the callback receives the inner Item rather
 * than the HomeLineItem wrapper.
 */
class QuickAccessTabletViewHolder(
    private val itemBinding: ViewHomeQuickAccessCardItemBinding,
    private val quickAccessSelected: (Item) -> Unit
) : HomeViewHolder<ViewBinding>(itemBinding) {

    override fun bind(lineItem: HomeLineItem) {
        // Unchecked cast: any other HomeLineItem subtype throws ClassCastException, so the adapter
        // must route only QuickAccessItem rows to this holder.
        val itemLine = lineItem as HomeLineItem.QuickAccessItem
        itemBinding.apply {
            titleTv.text = itemLine.quickAccessItem.title
            val itemType = itemLine.quickAccessItem.type
            // Compares the raw type string with the type value of each QuickAccessTypes entry; a
            // string that matches none falls to the else branch and throws.
            when (itemType) {
                QuickAccessTypes.QUEUE.type -> {
                    // Each branch passes the same avatar URL but a different drawable, so the
                    // fallback icon identifies the kind of entry.
                    projectAvatarIv.setContainerAvatar(
                        itemLine.quickAccessItem.avatarUrl,
                        R.drawable.jira_ic_home_quick_queue
                    )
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
                    // Projects show metadata as is, while queues and boards wrap it in a format
                    // string.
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
                    throw IllegalArgumentException("Failed to bind unknown quick access item")
                }
            }
            // Set again on every bind, so a recycled view drops the previous row's listener and
            // reports the item bound most recently.
            itemBinding.root.setOnClickListener {
                quickAccessSelected.invoke(itemLine.quickAccessItem)
            }
        }
    }
}
