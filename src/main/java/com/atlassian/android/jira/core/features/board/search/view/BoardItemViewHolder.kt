/*
 * Renders one board row: its name, a location subtitle, the selection background, the avatar and
 * click handling. The public bind accepts only BoardItem and throws IllegalArgumentException for
 * any other item, then delegates to the private overload.
 */
package com.atlassian.android.jira.core.features.board.search.view

import androidx.core.view.isVisible
import com.atlassian.android.jira.core.common.internal.util.android.getAttribute
import com.atlassian.android.jira.core.common.internal.util.android.themeAttributeColorFor
import com.atlassian.android.jira.core.features.board.R
import com.atlassian.android.jira.core.features.board.databinding.ViewSearchResultBinding
import com.atlassian.android.jira.core.features.board.search.BoardSource
import com.atlassian.android.jira.core.features.project.data.LocationInfo

class BoardItemViewHolder(
    private val binding: ViewSearchResultBinding,
    private val onSelected: (BoardItem) -> Unit
) : AdapterItemViewHolder(binding.root) {

    override fun bind(adapterItem: AdapterItem) {
        return when (adapterItem) {
            is BoardItem -> {
                // Here adapterItem is smart-cast to BoardItem, so this calls the private overload
                // rather than recursing.
                bind(adapterItem)
            }
            else ->
                throw IllegalArgumentException("cannot bind ${adapterItem::class.java.simpleName}")
        }
    }

    private fun bind(boardItem: BoardItem) {
        binding.name.text = boardItem.board.searchResult.name

        val location = boardItem.board.searchResult.location
        binding.info.text = when (location.type) {
            // For a user location the string resource is formatted with the first space-separated
            // word of the location name; split always returns at least one element.
            LocationInfo.LocationType.USER -> {
                itemView.resources.getString(
                    R.string.boards_profile_title,
                    location.name.split(" ").firstOrNull()
                )
            }
            LocationInfo.LocationType.PROJECT ->
                location.name
        }
        // The subtitle is visible only for boards from the Recent or Search source and is hidden
        // for every other source.
        binding.info.isVisible = boardItem.board.source == BoardSource.Recent || boardItem.board.source == BoardSource.Search

        // Both branches set a background so that a recycled holder does not keep a previous row's
        // highlight. Selected rows get the theme's selectedBg colour, and the others get the
        // selectableItemBackground resource.
        with(itemView) {
            if (boardItem.board.isSelected) {
                setBackgroundColor(themeAttributeColorFor(itemView, R.attr.selectedBg).value)
            } else {
                setBackgroundResource(
                    getAttribute(
                        this,
                        R.attr.selectableItemBackground
                    ).value
                )
            }
        }

        // A missing avatar URL always shows the grey placeholder, whatever the location type.
        // Otherwise a user location gets a user avatar, and a project location gets a container
        // avatar that falls back to the placeholder.
        if (boardItem.board.searchResult.location.avatarUrl == null) {
            binding.avatar.setContainerAvatarResource(R.drawable.jira_ic_board_placeholder_grey)
        } else if (boardItem.board.searchResult.location.type == LocationInfo.LocationType.USER) {
            binding.avatar.setUserAvatar(boardItem.board.searchResult.location.avatarUrl)
        } else if (boardItem.board.searchResult.location.type == LocationInfo.LocationType.PROJECT) {
            binding.avatar.setContainerAvatar(
                boardItem.board.searchResult.location.avatarUrl,
                R.drawable.jira_ic_board_placeholder_grey
            )
        }

        // The listener is set again on every bind, so the click reports the item currently bound
        // rather than one from an earlier position.
        itemView.setOnClickListener { onSelected(boardItem) }
    }
}
