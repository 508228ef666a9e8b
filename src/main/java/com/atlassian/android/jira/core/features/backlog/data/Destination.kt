/*
 * Names where an issue can be sent: the board, the backlog, or one specific sprint in the backlog.
 */
package com.atlassian.android.jira.core.features.backlog.data

import com.atlassian.android.jira.core.features.sprints.data.Sprint

sealed class Destination {
    /**
     * Represents the board.
     */
    object Board : Destination()

    /**
     * Represents the backlog.
     */
    object Backlog : Destination()

    /**
     * Only this case carries data, namely the target sprint.
     */
    class BacklogSprint(val sprint: Sprint) : Destination()
}
