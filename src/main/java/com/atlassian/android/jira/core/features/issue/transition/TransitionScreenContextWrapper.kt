/*
 * Wraps a Context with DiContextWrapper, passing it the given JiraEditorComponent and also
 * exposing that component as a public property.
 */
package com.atlassian.android.jira.core.features.issue.transition

import android.content.Context
import com.atlassian.android.jira.core.features.issue.editor.JiraEditorComponent
import com.atlassian.mobilekit.servicelocator.DiContextWrapper

internal class TransitionScreenContextWrapper(
    context: Context,
    val jiraEditorComponent: JiraEditorComponent
) : DiContextWrapper(context, jiraEditorComponent)
