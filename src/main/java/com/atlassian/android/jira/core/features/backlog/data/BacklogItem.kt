package com.atlassian.android.jira.core.features.backlog.data

/**
 * Backlog list rows; each subtype needs a branch in accept and a visitor method.
 */
sealed class BacklogItem {

    data class IssueItem(val issue: BacklogIssue) : BacklogItem()

    data class HeaderItem(val sprint: Sprint, val issueCount: Int) : BacklogItem()

    data class CreateIssueItem(val table: Table) : BacklogItem()

    data class IssueEditItem(val draft: DraftIssue) : BacklogItem()

    data class IssueCreatingItem(val draft: DraftIssue) : BacklogItem()

    data class BoardHeaderItem(val table: Table) : BacklogItem()

    object OnboardingItem : BacklogItem()

    object LoadingItem : BacklogItem()
    object FooterItem : BacklogItem()
}

/**
 * This when expression must cover every sealed subtype, so a new BacklogItem fails to compile here
 * until handled.
 */
fun <R> BacklogItem.accept(visitor: BacklogItemVisitor<out R>): R = when (this) {
    is BacklogItem.HeaderItem -> visitor.visit(this)
    is BacklogItem.IssueItem -> visitor.visit(this)
    is BacklogItem.CreateIssueItem -> visitor.visit(this)
    is BacklogItem.IssueEditItem -> visitor.visit(this)
    is BacklogItem.IssueCreatingItem -> visitor.visit(this)
    // Object items carry no data, so their visitor methods take no argument.
    BacklogItem.OnboardingItem -> visitor.visitOnboardingItem()
    BacklogItem.LoadingItem -> visitor.visitLoadingItem()
    BacklogItem.FooterItem -> visitor.visitFooterItem()
    is BacklogItem.BoardHeaderItem -> visitor.visit(this)
}
