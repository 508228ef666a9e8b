/*
 * Defines each row kind a backlog list can hold, and each kind exposes an Id built from its
 * content. Issue rows build their Id from the issue id, and sprint headers from the sprint.
 * Single-instance rows use fixed object ids. The accept extension sends each row to the matching
 * BacklogItemVisitor method.
 */
package com.atlassian.android.jira.core.features.backlog.data

import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType
import com.atlassian.android.jira.core.features.sprints.data.Sprint
import com.atlassian.android.jira.core.features.sprints.data.sprintId
import java.util.EnumSet

/**
 * Data type specific to the backlog lists
 */
sealed class BacklogItem {

    /**
     * Data-class ids compare by value and object ids by identity, so two issue rows for the same
     * issue id have equal Ids.
     */
    abstract val id: Id

    /**
     * Casts to the requested subtype with a reified check; asking for the wrong subtype throws
     * ClassCastException.
     */
    inline fun <reified T : BacklogItem> to(): T {
        return this as T
    }

    data class IssueItem(
        val issue: BacklogIssue,
        val container: Container,
        val otherSprints: List<Sprint>,
        val rankOptions: EnumSet<BacklogRank>,
        val isRankable: Boolean,
        val estimation: BacklogIssueEstimation
    ) : BacklogItem() {
        /**
         * The Id depends only on the issue id, so a row keeps the same Id when its container, rank
         * options or estimation change.
         */
        override val id: Id = IssueItemId(issue.id)

        enum class BacklogRank {
            TOP,
            BOTTOM
        }
    }

    object FooterItem : BacklogItem() {
        override val id: Id = FooterItemId
    }

    data class IssueEditItem(
        override val id: Id,
        val model: IssueInlineEditor.Model
    ) : BacklogItem()

    data class IssueCreatingItem(
        override val id: Id,
        val issueType: IssueType,
        val summary: String
    ) : BacklogItem()

    data class CreateIssueItem(
        override val id: Id,
        val createIssue: () -> Unit,
        val createIssueFromMedia: () -> Unit
    ) : BacklogItem()

    data class HeaderItem(
        val numberOfIssues: Int,
        val totalNumberOfIssues: Int,
        val showXofYIssues: Boolean,
        val isCollapsed: Boolean,
        val showTopSeparator: Boolean,
        val sprint: Sprint?,
        val unfilteredEstimation: BacklogSprintEstimation?,
        val filteredEstimation: BacklogSprintEstimation?,
        val showCollapseAllSectionOption: Boolean,
        val isSprintEnabled: Boolean
    ) : BacklogItem() {
        /**
         * The Id comes from the sprintId extension on a possibly null sprint, so two headers for
         * the same sprint have equal Ids.
         */
        override val id: Id = HeaderItemId(sprint.sprintId)
    }

    data class BoardHeaderItem(
        val numberOfIssues: Int,
        val totalNumberOfIssues: Int,
        val showXofYIssues: Boolean,
        val isCollapsed: Boolean,
        val unfilteredEstimation: BacklogSprintEstimation?,
        val filteredEstimation: BacklogSprintEstimation?,
        val firstColumnName: String?,
        val showCollapseAllSectionOption: Boolean,
        val isSprintEnabled: Boolean,
    ) : BacklogItem() {
        // fixed id, not tied to a sprint
        override val id: Id = HeaderItemId(0L)
    }

    /**
     * Records which section an issue row sits in: one sprint, the board or the backlog.
     */
    sealed class Container {
        class SprintContainer(val sprint: Sprint) : Container()
        object BoardContainer : Container()
        object BacklogContainer : Container()
    }

    object LoadingItem : BacklogItem() {
        override val id: Id = LoadingItemId
    }

    object OnboardingItem : BacklogItem() {
        override val id: Id = OnboardingItemId
    }

    interface Id

    /**
     * Private, so these Ids can only be created inside BacklogItem. An issue and a header with the
     * same number still differ because their classes differ.
     */
    private data class IssueItemId(private val issueId: Long) : Id

    private data class HeaderItemId(private val sprintId: Long) : Id

    object FooterItemId : Id

    object OnboardingItemId : Id

    object LoadingItemId : Id
}

/**
 * The when is exhaustive over the sealed class, so a new subtype fails to compile until it gets a
 * branch here. Single-instance rows call visitor methods that take no arguments.
 */
fun <R> BacklogItem.accept(visitor: BacklogItemVisitor<out R>): R = when (this) {
    is BacklogItem.HeaderItem -> visitor.visit(this)
    is BacklogItem.IssueItem -> visitor.visit(this)
    is BacklogItem.CreateIssueItem -> visitor.visit(this)
    is BacklogItem.IssueEditItem -> visitor.visit(this)
    is BacklogItem.IssueCreatingItem -> visitor.visit(this)
    BacklogItem.OnboardingItem -> visitor.visitOnboardingItem()
    BacklogItem.LoadingItem -> visitor.visitLoadingItem()
    BacklogItem.FooterItem -> visitor.visitFooterItem()
    is BacklogItem.BoardHeaderItem -> visitor.visit(this)
}
