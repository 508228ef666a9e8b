/*
 * Gives callers one result per backlog row kind. Rows carrying data get an overload that takes the
 * item, and single-instance rows get methods that take no arguments.
 */
package com.atlassian.android.jira.core.features.backlog.data

interface BacklogItemVisitor<out R> {

    fun visit(item: BacklogItem.HeaderItem): R
    fun visit(item: BacklogItem.IssueItem): R
    fun visit(item: BacklogItem.CreateIssueItem): R
    fun visit(item: BacklogItem.IssueEditItem): R
    fun visit(item: BacklogItem.IssueCreatingItem): R
    fun visit(item: BacklogItem.BoardHeaderItem): R
    fun visitOnboardingItem(): R

    fun visitLoadingItem(): R
    fun visitFooterItem(): R

}
