/*
 * Pairs the linked pages with the mentioned pages in one value.
 */
package com.atlassian.android.jira.core.features.issue.common.data

data class ConfluencePages(
    val linkedPages: LinkedPages,
    val mentionedPages: MentionedPages
)
