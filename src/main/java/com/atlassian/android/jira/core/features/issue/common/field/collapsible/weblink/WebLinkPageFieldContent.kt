/*
 * Wraps one Link as the content of a web link page field.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.weblink

import com.atlassian.android.jira.core.features.issue.common.data.Link

data class WebLinkPageFieldContent(val webLinkPage: Link)
