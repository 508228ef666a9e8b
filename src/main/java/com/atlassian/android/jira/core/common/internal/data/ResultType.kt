package com.atlassian.android.jira.core.common.internal.data

/**
 * The source of the results for a [DataSource]
 */
enum class ResultType {
    /**
     * The data being represented has come from a network source and is typically up to date with what is on the
     * server.
     */
    REMOTE,
    /**
     * The Data being represented has come from the local database and is considered the 'cached' data
     */
    LOCAL
}
