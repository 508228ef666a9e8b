package com.atlassian.android.jira.core.features.issue.common.field.common.base

import com.atlassian.android.jira.core.features.issue.common.data.Link

/**
 * Represents a webLink page app.
 */
data class WebLinkPageFieldContent(val webLinkPage: Link)
