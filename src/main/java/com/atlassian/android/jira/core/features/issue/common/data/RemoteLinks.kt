/*
 * Bundles an issue's linked pages, web links and linking flag, stamped with the time the object is
 * created.
 */
package com.atlassian.android.jira.core.features.issue.common.data

import org.joda.time.DateTime

data class RemoteLinks(
    val confluencePages: ConfluencePages,
    val webLinks: WebLinks,
    val isLinkingEnabled: Boolean,
    val receivedDate: DateTime = DateTime.now()
)
