/*
 * Wraps an Android Context together with a JiraEditorComponent by passing both to
 * DiContextWrapper; it adds no members or behaviour of its own.
 */
package com.atlassian.android.jira.core.features.issue.view

import android.content.Context

import com.atlassian.android.jira.core.features.issue.editor.JiraEditorComponent
import com.atlassian.mobilekit.servicelocator.DiContextWrapper

internal class ViewIssueContextWrapper(
    context: Context,
    jiraEditorComponent: JiraEditorComponent
) : DiContextWrapper(context, jiraEditorComponent)
