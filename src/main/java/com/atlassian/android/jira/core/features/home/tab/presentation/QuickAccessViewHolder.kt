/*
 * Binds one quick access entry into the row layout, following the same type rules as the tablet
 * card holder: title, an icon and a subtitle chosen by the item's type string, and a tap callback.
 */
package com.atlassian.android.jira.core.features.home.tab.presentation

import androidx.viewbinding.ViewBinding
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.ViewHomeQuickAccessItemBinding
import com.atlassian.android.jira.core.features.home.tab.domain.Item

class QuickAccessViewHolder(
    private val itemBinding: ViewHomeQuickAccessItemBinding,
    private val onQuickAccessSelected: (Item) -> Unit
) : HomeViewHolder<ViewBinding>(itemBinding) {

    override fun bind(lineItem: HomeLineItem) {
        // The cast throws ClassCastException if the adapter hands this holder any line item other
        // than a QuickAccessItem.
        lineItem as HomeLineItem.QuickAccessItem
        with(itemBinding) {
            titleTv.text = lineItem.quickAccessItem.title
            // Matching is on exact strings such as "queues"; any other type reaches the else
            // branch and throws IllegalArgumentException.
            when (lineItem.quickAccessItem.type) {
                QuickAccessTypes.QUEUE.type -> {
                    projectAvatarIv.setContainerAvatar(
                        lineItem.quickAccessItem.avatarUrl,
                        R.drawable.jira_ic_home_quick_queue
                    )
                    // Queue and board subtitles format metadata into a string resource, while a
                    // project shows the raw metadata.
                    val subTitle = root.resources
                        .getString(R.string.quick_access_queue_subtitle, lineItem.quickAccessItem.metadata)
                    subtitleTv.text = subTitle
                }

                QuickAccessTypes.PROJECT.type -> {
                    projectAvatarIv.setContainerAvatar(
                        lineItem.quickAccessItem.avatarUrl,
                        R.drawable.jira_ic_home_quick_project
                    )
                    subtitleTv.text = lineItem.quickAccessItem.metadata
                }

                QuickAccessTypes.BOARD.type -> {
                    projectAvatarIv.setContainerAvatar(
                        lineItem.quickAccessItem.avatarUrl,
                        R.drawable.jira_ic_home_quick_board
                    )
                    subtitleTv.text = root.resources
                        .getString(R.string.quick_access_board_subtitle, lineItem.quickAccessItem.metadata)
                }

                QuickAccessTypes.FILTERS.type -> {
                    projectAvatarIv.setContainerAvatar(
                        lineItem.quickAccessItem.avatarUrl,
                        R.drawable.jira_ic_home_quick_filter
                    )
                    // Both a null metadata and the literal text "null" count as missing and show
                    // the plain filter label instead of the formatted subtitle.
                    if (lineItem.quickAccessItem.metadata == null || lineItem.quickAccessItem.metadata == "null") {
                        subtitleTv.text = root.resources.getString(R.string.quick_access_filter)
                    } else {
                        subtitleTv.text = root.resources
                            .getString(R.string.quick_access_filter_subtitle, lineItem.quickAccessItem.metadata)
                    }
                }

                else -> throw IllegalArgumentException("Failed to bind unknown quick access item")
            }

            // The listener is replaced on every bind, so a recycled holder reports the item it
            // currently shows.
            root.setOnClickListener { onQuickAccessSelected.invoke(lineItem.quickAccessItem) }
        }
    }
}
