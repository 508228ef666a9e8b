/*
 * Contract for inline issue creation in a backlog: model turns a stream of sprint lists into a
 * stream of states. Each state exposes creation parameters, a media flag and an error, and can
 * rewrite sprint items, board items or a whole Backlog.
 */
package com.atlassian.android.jira.core.features.backlog.data

import com.atlassian.android.jira.core.features.issue.create.CreateIssueParameters
import com.atlassian.android.jira.core.features.sprints.data.Sprint
import rx.Observable

interface BacklogInlineCreate {

    fun model(sprints: Observable<List<Sprint>>): Observable<out State>

    interface State {

        val createWithMedia: Boolean

        val createParameters: CreateIssueParameters?

        val error: Throwable?

        fun transform(sprint: Sprint?, items: List<BacklogItem>): List<BacklogItem>

        fun transform(boardId: Long, items: List<BacklogItem>):  List<BacklogItem>

        fun transform(backlog: Backlog): Backlog
    }
}
