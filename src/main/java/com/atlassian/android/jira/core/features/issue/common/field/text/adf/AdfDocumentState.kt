/*
 * Holds a mutable ProseMirror document, starting as emptyDoc, together with the optional issue it
 * belongs to.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.adf

import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.jira.infrastructure.editor.emptyDoc
import com.atlassian.prosemirror.model.Node

data class AdfDocumentState(
    var document: Node = emptyDoc,
    var issueIdOrKey: IdOrKey.IssueIdOrKey? = null
)
