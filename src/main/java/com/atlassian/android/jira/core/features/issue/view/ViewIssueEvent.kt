/*
 * Sealed base for the view issue events, so every subclass must live in this package and module.
 */
package com.atlassian.android.jira.core.features.issue.view

sealed class ViewIssueEvent
