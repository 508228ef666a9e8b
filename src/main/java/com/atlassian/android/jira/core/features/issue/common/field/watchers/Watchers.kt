package com.atlassian.android.jira.core.features.issue.common.field.watchers

import com.atlassian.android.common.account.model.User

/**
 * The watchers of an issue: how many there are, whether the current user is one of them, and the
 * users that could be read.
 */
data class Watchers(
    val numberOfWatchers: Int,
    val isWatching: Boolean,
    val watchers: List<User>
) {
    val users: List<User>
        get() = watchers

    companion object {
        val EMPTY = Watchers(numberOfWatchers = 0, isWatching = false, watchers = emptyList())
    }
}
