/*
 * Thrown when an add or remove call's error body lists messages, joined by newlines.
 */
package com.atlassian.android.jira.core.features.issue.common.field.watchers.data.remote

class WatchersException(
    msg: String
) : RuntimeException(msg)
