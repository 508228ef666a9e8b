package com.atlassian.android.jira.core.common.internal.util.rx.observable

/**
 * The steps of a presenter's life, in the order they happen.
 */
enum class PresenterEvent {
    CREATED,
    VIEW_ATTACHED,
    VIEW_DETACHED,
    DESTROYED
}
