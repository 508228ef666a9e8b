/*
 * Immutable snapshot of the issue menu: whether it is expanded and which entries are shown.
 */
package com.atlassian.android.jira.core.features.issue.view.menu

import com.atlassian.android.jira.core.features.issue.view.ViewIssuePresenter

/**
 * Every Boolean defaults to false and both enum states default to UNAVAILABLE, so a default
 * instance is a collapsed menu with no entries; a changed state is built with the generated copy,
 * altering only the named fields.
 */
data class MenuItemVisibilityState(
    val isMenuExpanded: Boolean = false,
    val isCopyLinkVisible: Boolean = false,
    val isShareVisible: Boolean = false,
    val flaggedState: ViewIssuePresenter.ViewIssueMvpView.FlaggedState = ViewIssuePresenter.ViewIssueMvpView.FlaggedState.UNAVAILABLE,
    val isAddWebLinkVisible: Boolean = false,
    val isAddChildVisible: Boolean = false,
    val isLogWorkVisible: Boolean = false,
    val isLinkIssuesVisible: Boolean = false,
    val isLinkAlertsVisible: Boolean = false,
    val isAssignToParentVisible: Boolean = false,
    val isCloneVisible: Boolean = false,
    val isCreateSubTaskVisible: Boolean = false,
    val isDeleteVisible: Boolean = false,
    val editCardCoverState: ViewIssuePresenter.ViewIssueMvpView.CardCoverState = ViewIssuePresenter.ViewIssueMvpView.CardCoverState.UNAVAILABLE
)
