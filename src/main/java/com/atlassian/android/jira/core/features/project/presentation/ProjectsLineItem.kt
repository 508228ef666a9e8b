/*
 * Models the rows of the projects list and turns loaded projects, boards and search results into
 * ordered row lists. Content rows wrap a project, the given account with its own boards, or a
 * paged project, and expose a shared title, avatar, boards and access time. Header and loading
 * rows fill the rest. The recent and search builders keep at most five content rows before sorting
 * them newest first, and the all-projects builder adds a header only to a first, non-empty page.
 */
package com.atlassian.android.jira.core.features.project.presentation

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import com.atlassian.android.jira.core.features.project.data.Category
import com.atlassian.android.jira.core.features.project.data.ProjectInfo
import com.atlassian.android.jira.core.features.project.data.ProjectsAndUserCentricBoards
import com.atlassian.android.jira.core.features.project.data.UserProject
import com.atlassian.android.jira.core.features.project.data.UserProjectsResult
import com.atlassian.android.jira.core.features.project.presentation.ProjectsLineItem.ContentItem

/**
 * All items the projects list can display.
 */
sealed class ProjectsLineItem {
    abstract val id: String

    sealed class ContentItem : ProjectsLineItem() {
        abstract val boards: List<BoardInfo>
        abstract val categories: List<Category>
        abstract val title: String
        abstract val avatarUrl: String
        abstract val lastAccessed: Long?
        abstract var isFavourite: Boolean
        /**
         * Defaults to a no-op; because it and isFavourite are declared outside the constructors,
         * the data classes' equality compares only the wrapped constructor values.
         */
        var onFavouriteChanged: () -> Unit = {}

        data class ProjectItem(val project: ProjectInfo) : ContentItem() {
            override val id: String = project.id
            override val title: String = project.name
            override val avatarUrl: String = project.avatarUrl
            override val lastAccessed = project.lastAccessed
            override var isFavourite = project.isFavourite

            override val boards: List<BoardInfo> =
                project.boards.sortedWith(compareByDescending(nullsLast(naturalOrder<Long>())) { it.lastAccessed })
            override val categories: List<Category> = project.categories
        }

        data class UserItem(val user: Account, val userBoards: List<BoardInfo>) : ContentItem() {
            override val id: String = user.uniqueId
            override val title: String = user.userDisplayName
            override val avatarUrl: String = user.profilePicture
            /**
             * Takes the latest board access, ranking null as 0; it is null when there are no
             * boards or none has a time.
             */
            override val lastAccessed = userBoards.maxByOrNull { it.lastAccessed ?: 0L }?.lastAccessed
            override var isFavourite = false

            override val boards: List<BoardInfo> =
                userBoards.sortedWith(compareByDescending(nullsLast(naturalOrder<Long>())) { it.lastAccessed })
            override val categories: List<Category> = emptyList()
        }

        data class AllProjectItem(val project: UserProject) : ContentItem() {
            override val id: String = project.id
            override val title: String = project.name
            /**
             * Falls back to an empty string when no 48px avatar URL is present.
             */
            override val avatarUrl: String = project.avatarUrls.x48 ?: ""
            override val lastAccessed: Long? = null
            override var isFavourite = project.favourite

            override val boards: List<BoardInfo> = emptyList()
            override val categories: List<Category> = emptyList()
        }
    }

    sealed class HeaderItem : ProjectsLineItem() {
        /**
         * Every header kind shares this id, so the id alone cannot tell headers apart.
         */
        override val id: String = HEADER_ID
        object RecentHeaderItem : HeaderItem()
        object SearchHeaderItem : HeaderItem()
        object FavouriteHeaderItem : HeaderItem()
        object AllProjectsHeaderItem : HeaderItem()
    }

    object NextPageLoadingItem : ProjectsLineItem() {
        override val id: String = "loadMore"
    }
}

const val HEADER_ID = "header"

// Return empty list if no favoured projects were found
internal fun List<ProjectInfo>.asFavouriteLineItems(): List<ProjectsLineItem> = this.map { ProjectsLineItem.ContentItem.ProjectItem(it) }
    .toMutableList()
    .takeIf { it.isNotEmpty() }
    ?: emptyList()

internal fun ProjectsAndUserCentricBoards.asRecentLineItems(account: Account): List<ProjectsLineItem> {
    val allItemsSize = MAX_RECENT_PROJECTS

    val createdProjectItems: List<ProjectsLineItem> = this.projects.map { ProjectsLineItem.ContentItem.ProjectItem(it) }

    // With no projects this returns an empty list, even when the user has boards.
    val recentItems = createdProjectItems
        .toMutableList()
        .takeIf { it.isNotEmpty() } ?: return emptyList()

    // The user row is appended after all projects, so with five or more projects the cap below
    // drops it.
    if (this.userCentricBoards.isNotEmpty()) {
        recentItems.add(
            ContentItem.UserItem(account, this.userCentricBoards)
        )
    }

    // Trims by insertion order before sorting, ranking a missing access time as 0; the cast holds
    // because only content rows were added.
    return recentItems
        .take(allItemsSize)
        .sortedByDescending { (it as ContentItem).lastAccessed ?: 0L }
}

private const val MAX_RECENT_PROJECTS = 5

/**
 * Unlike the recent builder, this always returns the search header, even when nothing matched.
 */
internal fun ProjectsAndUserCentricBoards.asSearchLineItems(account: Account): List<ProjectsLineItem> {
    val allItemsSize = MAX_RECENT_PROJECTS

    val createdProjectItems: List<ProjectsLineItem> = this.projects.map {
        ProjectsLineItem.ContentItem.ProjectItem(it)
    }

    val searchItems = createdProjectItems
        .toMutableList()

    if (this.userCentricBoards.isNotEmpty()) {
        searchItems.add(
            ContentItem.UserItem(account, this.userCentricBoards)
        )
    }

    // The header is prepended after trimming and sorting, so it stays first and is not counted in
    // the five.
    return listOf(ProjectsLineItem.HeaderItem.SearchHeaderItem) + searchItems
        .take(allItemsSize)
        .sortedByDescending { (it as ContentItem).lastAccessed ?: 0L }
}

internal fun UserProjectsResult.asAllProjectLineItems(
    isLoadingMore: Boolean = false,
    withHeader: Boolean = true
): List<ProjectsLineItem> {
    val createAllProjectItems = this.values.map { ContentItem.AllProjectItem(it) }

    // Subsequent pages and callers passing withHeader = false get bare rows, and an empty result
    // never gets a header.
    return if (createAllProjectItems.isNotEmpty() && !isLoadingMore && withHeader) {
        listOf(ProjectsLineItem.HeaderItem.AllProjectsHeaderItem) + createAllProjectItems
    } else {
        createAllProjectItems
    }
}

internal fun List<ProjectsLineItem>.currentAllProjectSize(): Int {
    // Removes only the first all-projects header, so any loading row still counts toward the size.
    return this.minus(ProjectsLineItem.HeaderItem.AllProjectsHeaderItem).size
}
