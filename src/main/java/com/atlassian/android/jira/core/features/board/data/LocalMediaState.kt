package com.atlassian.android.jira.core.features.board.data

/**
 * Locally stored media state; UNSET when it has never been set.
 */
enum class LocalMediaState {
    /**
     * Kept apart from DISABLED so a never-set state is not read as off.
     */
    UNSET,
    ENABLED,
    DISABLED
}
