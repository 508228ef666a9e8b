/*
 * Binds one quick access entry into the card layout: it sets the title, picks an icon and a
 * subtitle from the item's type string, and forwards taps to the supplied callback. Type strings
 * are matched against QuickAccessTypes values, and any other type makes binding fail with
 * IllegalArgumentException.
 */
package com.atlassian.android.jira.core.features.home.tab.presentation

import androidx.viewbinding.ViewBinding
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.ViewHomeQuickAccessCardItemBinding
import com.atlassian.android.jira.core.features.home.tab.domain.Item

class QuickAccessTabletViewHolder(
    private val itemBinding: ViewHomeQuickAccessCardItemBinding,
    private val quickAccessSelected: (Item) -> Unit
) : HomeViewHolder<ViewBinding>(itemBinding) {

    override fun bind(lineItem: HomeLineItem) {
        // The cast throws ClassCastException if the adapter hands this holder any line item other
        // than a QuickAccessItem.
        lineItem as HomeLineItem.QuickAccessItem
        with(itemBinding) {
            titleTv.text = lineItem.quickAccessItem.title
            when (lineItem.quickAccessItem.type) {
                QuickAccessTypes.QUEUE.type -> {
                    projectAvatarIv.setContainerAvatar(
                        lineItem.quickAccessItem.avatarUrl,
                        R.drawable.jira_ic_home_quick_queue
                    )
                    // Queue and board subtitles insert metadata into a string resource, while a
                    // project shows its metadata as is.
                    subtitleTv.text = root.resources
                        .getString(R.string.quick_access_queue_subtitle, lineItem.quickAccessItem.metadata)
                }

                QuickAccessTypes.BOARD.type -> {
                    projectAvatarIv.setContainerAvatar(
                        lineItem.quickAccessItem.avatarUrl,
                        R.drawable.jira_ic_home_quick_board
                    )
                    subtitleTv.text = root.resources
                        .getString(R.string.quick_access_board_subtitle, lineItem.quickAccessItem.metadata)
                }

                QuickAccessTypes.PROJECT.type -> {
                    projectAvatarIv.setContainerAvatar(
                        lineItem.quickAccessItem.avatarUrl,
                        R.drawable.jira_ic_home_quick_project
                    )
                    subtitleTv.text = lineItem.quickAccessItem.metadata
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
            root.setOnClickListener { quickAccessSelected.invoke(lineItem.quickAccessItem) }
        }
    }
}
