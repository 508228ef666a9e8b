package com.atlassian.android.jira.core.features.issue.view.transition.data.local

/**
 * A change sent in the update part of a transition or edit request, keyed there by field id. It is
 * written as the operation's name holding its value, e.g. {"add": {...}}.
 */
sealed class Operation {
    data class Add(val add: Any) : Operation()
}
