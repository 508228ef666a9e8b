/*
 * Describes one commit: message, display id, timestamp, author, a non-null link and a merged flag.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain

import org.joda.time.DateTime

data class Commit(
    val id: String,
    val message: String,
    val displayId: String,
    val timeStamp: DateTime,
    val author: Author,
    val url: String,
    val merged: Boolean
)
