/*
 * Builds a placeholder RemoteLinks with zero counts, empty page and link lists and linking
 * disabled. toAppModel uses it when the issue response has no remote-links section. Its
 * receivedDate comes straight from DateTime.now(), not from an injected DateTimeProvider.
 */
@file:JvmName("GiraSecondaryContentTransformerKt")

package com.atlassian.android.jira.core.features.issue.common.data.remote.gira

import com.atlassian.android.jira.core.features.issue.common.data.ConfluencePages
import com.atlassian.android.jira.core.features.issue.common.data.LinkedPages
import com.atlassian.android.jira.core.features.issue.common.data.MentionedPages
import com.atlassian.android.jira.core.features.issue.common.data.RemoteLinks
import com.atlassian.android.jira.core.features.issue.common.data.WebLinks
import org.joda.time.DateTime

/**
 * Each call builds a new instance, stamped with the current time.
 */
fun createEmptyRemoteLinks(): RemoteLinks =
    RemoteLinks(
        confluencePages = ConfluencePages(
            linkedPages = LinkedPages(
                pageCount = 0,
                pages = emptyList()
            ),
            mentionedPages = MentionedPages(
                pageCount = 0,
                pages = emptyList()
            )
        ),
        webLinks = WebLinks(
            linkCount = 0,
            links = emptyList()
        ),
        isLinkingEnabled = false,
        receivedDate = DateTime.now()
    )
