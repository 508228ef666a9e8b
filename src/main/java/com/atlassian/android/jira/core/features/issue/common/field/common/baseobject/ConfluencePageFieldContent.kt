/*
 * Holds a single `ConfluencePage` as a Confluence page field's content.
 */
package com.atlassian.android.jira.core.features.issue.common.field.common.baseobject

import com.atlassian.android.jira.core.features.issue.common.data.ConfluencePage

data class ConfluencePageFieldContent(
    val confluencePage: ConfluencePage
)
