/*
 * Models every kind of row a board can show as one sealed hierarchy, so code that handles rows can
 * branch exhaustively over issue rows, empty placeholders, inline-create rows, section headers,
 * drop targets and pending creations. Each subtype supplies an id in its own way: issue rows reuse
 * the issue's id, the two empty placeholders return themselves, and the other rows store or build
 * a String or Long. Both header kinds share an icon, an issue count and a collapsed flag.
 */
package com.atlassian.android.jira.core.features.board.presentation

import com.atlassian.android.jira.core.features.board.data.BoardIssue
import com.atlassian.android.jira.core.features.board.data.BoardIssueParent
import com.atlassian.android.jira.core.features.board.data.BoardIssueType
import com.atlassian.android.jira.core.features.board.data.SwimlaneStrategyId
import com.atlassian.android.jira.core.features.board.inlinecreate.BoardInlineCreateModel
import com.atlassian.android.jira.core.features.board.media.CoverImage
import com.atlassian.android.jira.core.features.board.presentation.groupby.SectionIcon
import com.atlassian.android.jira.core.features.board.presentation.groupby.SectionName
import com.atlassian.android.jira.core.features.board.presentation.state.BoardInlineCreateEditingState
import com.atlassian.android.jira.core.features.board.quickfilters.presentation.Member
import com.atlassian.android.jira.core.features.issue.common.data.BasicIssue

/**
 * Encapsulates all the different rows visible on the board.
 */
sealed class RowModel {

    /**
     * Typed as Any so each row kind can use whatever identity fits it: the issue's id, the row
     * instance itself, a String or a Long.
     */
    abstract val id: Any

    data class IssueModel(
        val issue: BoardIssue,
        val filteredLabels: List<String>,
        val coverImage: CoverImage?
    ) : RowModel() {
        override val id: Any
            get() = issue.id
    }

    data class EmptyCreate(
        val inlineCreateEditingState: BoardInlineCreateEditingState
    ) : RowModel() {
        /**
         * Returns the row itself, so identity follows data-class equality: two EmptyCreate rows
         * with equal editing states have equal ids.
         */
        override val id: Any
            get() = this
    }

    data class EmptySprint(
        val inlineCreateEditingState: BoardInlineCreateEditingState,
        val isBacklogEnabled: Boolean
    ) : RowModel() {
        /**
         * Uses the same self-id scheme as EmptyCreate, so equality here also depends on
         * isBacklogEnabled.
         */
        override val id: Any
            get() = this
    }

    data class InlineCreate(
        val inlineCreateModel: BoardInlineCreateModel
    ) : RowModel() {
        private val inlineCreateRowIdSuffix = "_INLINE_CREATE"

        // A missing section id is rendered as "null" in the row id.
        override val id: String = "${inlineCreateModel.location.sectionState?.id}$inlineCreateRowIdSuffix"
    }

    sealed class SectionHeader : RowModel() {
        /**
         * Narrows the id to String for both header kinds.
         */
        abstract override val id: String
        abstract val icon: SectionIcon
        abstract val issueCount: Int
        abstract val isCollapsed: Boolean

        data class Section(
            override val id: String,
            override val icon: SectionIcon,
            val name: SectionName,
            override val issueCount: Int,
            override val isCollapsed: Boolean,
            val strategyId: SwimlaneStrategyId,
            val groupingObject: Any?
        ) : SectionHeader()

        data class AllOther(
            override val id: String,
            override val issueCount: Int,
            override val isCollapsed: Boolean
        ) : SectionHeader() {

            /**
             * Fixed for every AllOther header and declared in the body rather than the
             * constructor, so it takes no part in data-class equality.
             */
            override val icon: SectionIcon = SectionIcon.NoIcon
        }
    }

    data class IssueDropTarget(override val id: Long, val height: Int) : RowModel()

    data class PendingCreateIssueModel(
        override val id: String,
        val summary: String,
        val issueType: BoardIssueType,
        val assignee: Member?,
        val issueParent: BoardIssueParent?,
        val issue: BasicIssue?,
        val labels: Set<String>,
        val flagged: Boolean
    ) : RowModel()
}
