/*
 * Serializable so the fragment can store it in its arguments Bundle; a null adfContent opens the
 * editor on an empty document.
 */
package com.atlassian.android.jira.core.features.issue.editor.fullscreen

import com.atlassian.android.jira.core.features.issue.IdOrKey
import java.io.Serializable

data class FullscreenAdfMeta(
    val title: String,
    val projectKey: String,
    val issueIdOrKey: IdOrKey.IssueIdOrKey,
    val adfContent: String? = null
) : Serializable
