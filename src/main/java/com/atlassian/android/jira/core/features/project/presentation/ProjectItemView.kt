/*
 * Renders one row of the projects list, which can be a project, a user entry or an all-projects
 * entry, with a title, an avatar, a subtitle and a favourite star. bind stores the item, fills the
 * title and avatar by subtype, then picks the subtitle and wires row and star taps to the two
 * public listener properties. The item's onFavouriteChanged callback is checked against boundItem,
 * so a recycled view ignores changes to an item it no longer shows.
 */
package com.atlassian.android.jira.core.features.project.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.constraintlayout.widget.ConstraintLayout
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.ViewProjectItemBinding
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.common.internal.util.android.getAttributeValue
import com.atlassian.android.jira.core.features.config.JsdRebrandConfig

class ProjectItemView @JvmOverloads constructor(
    context: Context,
    private val jsdRebrandConfig: JsdRebrandConfig,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    ProjectsListItem<ProjectsLineItem.ContentItem> {

    private val binding: ViewProjectItemBinding
    var onClickListener: ((lineItem: ProjectsLineItem.ContentItem) -> Unit)? = null
    var favouriteIconClickListener: ((state: SelectableProjectState) -> Unit)? = null
    /**
     * Item most recently passed to bind; the favourite callback compares against it by identity.
     */
    private var boundItem: ProjectsLineItem.ContentItem? = null

    init {
        binding = ViewProjectItemBinding.inflate(layoutInflater, this)
        // Full width with content height, so each row spans the list.
        layoutParams = ConstraintLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        // Resolves the theme's selectable background so taps on the row show touch feedback.
        setBackgroundResource(context.getAttributeValue(R.attr.selectableItemBackground))
    }

    override fun bind(data: ProjectsLineItem.ContentItem) {
        boundItem = data
        // AllProjectItem reuses the project title and avatar binding; UserItem gets a user avatar
        // and a fixed title.
        when (data) {
            is ProjectsLineItem.ContentItem.ProjectItem -> bindProjectItem(data)
            is ProjectsLineItem.ContentItem.UserItem -> bindUserItem(data)
            is ProjectsLineItem.ContentItem.AllProjectItem -> bindProjectItem(data)
        }

        // The listener property is read at tap time, so assigning onClickListener after bind still
        // takes effect.
        setOnClickListener { onClickListener?.invoke(data) }

        bindSubtitle(data)

        binding.starIcon.apply {

            // INVISIBLE rather than GONE keeps the star's space, so rows line up whether or not
            // the star shows.
            visibility = when (data.hasFavEditPermission()) {
                true -> View.VISIBLE
                else -> View.INVISIBLE
            }
            isSelected = data.isFavourite
            // Each bind replaces the item's callback; the identity check keeps an item that was
            // bound here earlier from changing the star of whatever item this view shows now.
            data.onFavouriteChanged = { if (boundItem === data) isSelected = data.isFavourite }

            setOnClickListener {
                // The star flips before reporting, so the listener gets the new state: tapping an
                // unselected star sends SelectableProjectState(id, true). data.isFavourite is not
                // changed here.
                isSelected = !isSelected
                favouriteIconClickListener?.invoke(SelectableProjectState(data.id, isSelected))
            }
        }
    }

    /**
     * AllProjectItem shows its project key, a service desk project shows a labelled key, and other
     * projects and any other item show their boards.
     */
    private fun bindSubtitle(data: ProjectsLineItem.ContentItem) {
        when (data) {
            is ProjectsLineItem.ContentItem.AllProjectItem -> {
                binding.subtitleTv.text = data.project.key
                binding.subtitleTv.visibility = View.VISIBLE
            }
            is ProjectsLineItem.ContentItem.ProjectItem ->
                when (data.project.isServiceDesk) {
                    true -> bindServiceDeskSubtitle(data.project.key)
                    else -> bindBoardsInSubtitle(data)
                }
            else -> bindBoardsInSubtitle(data)
        }
    }

    private fun bindServiceDeskSubtitle(projectKey: String) {
        // Both strings are formatted with the project key; the rebrand flag chooses which one.
        binding.subtitleTv.text = when (jsdRebrandConfig.isJsdRebrandEnabled()) {
            true -> context.getString(R.string.service_project_subtitle, projectKey)
            else -> context.getString(R.string.service_desk_subtitle, projectKey)
        }
        binding.subtitleTv.visibility = View.VISIBLE
    }

    private fun bindBoardsInSubtitle(data: ProjectsLineItem.ContentItem) {
        // No boards gives empty text, one board gives its name, and three boards give the plural
        // string with count 3 and the names joined with ", ".
        binding.subtitleTv.text = when (data.boards.size) {
            0 -> ""
            1 -> data.boards.first().name
            else -> resources.getQuantityString(
                R.plurals.projects_boards,
                data.boards.size,
                data.boards.size,
                data.boards.joinToString { it.name }
            )
        }
        // GONE removes the subtitle's space when there are no boards.
        binding.subtitleTv.visibility = when (data.boards.isEmpty()) {
            true -> View.GONE
            else -> View.VISIBLE
        }
    }

    /**
     * Takes the base type so ProjectItem and AllProjectItem can share it; the project placeholder
     * drawable is passed with the avatar URL.
     */
    private fun bindProjectItem(projectItem: ProjectsLineItem.ContentItem) {
        binding.titleTv.text = projectItem.title
        binding.projectAvatarIv.setContainerAvatar(projectItem.avatarUrl, R.drawable.jira_ic_project_placeholder)
    }

    /**
     * The title comes from a fixed string, not from the item.
     */
    private fun bindUserItem(userItem: ProjectsLineItem.ContentItem.UserItem) {
        binding.projectAvatarIv.setUserAvatar(userItem.avatarUrl)
        binding.titleTv.text = context.getString(R.string.projects_user_centric_title)
    }
}
