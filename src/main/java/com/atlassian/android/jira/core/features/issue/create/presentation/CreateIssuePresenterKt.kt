/*
 * Declares a file-private constant holding the create-issue presenter's log tag.
 */
@file:JvmName("CreateIssuePresenterKt")
@file:JvmMultifileClass

package com.atlassian.android.jira.core.features.issue.create.presentation

private const val TAG = "CreateIssuePresenter"
