/*
 * Removes an inline-create item from the list stored under the board id or, when that is null, the
 * sprint's id. minus drops only the first element equal to the item, and a missing item leaves the
 * list contents as they were.
 */
package com.atlassian.android.jira.core.features.backlog.data

import com.atlassian.android.jira.core.features.sprints.data.Sprint
import com.atlassian.android.jira.core.features.sprints.data.sprintId

internal class DefaultBacklogInlineCreateRemoveItem(
	private val boardId: Long?,
	private val sprint: Sprint?,
	private val item: BacklogItem
) : (DefaultBacklogInlineCreate.State) -> DefaultBacklogInlineCreate.State {
	override fun invoke(state: DefaultBacklogInlineCreate.State): DefaultBacklogInlineCreate.State {
		val key = boardId ?: sprint.sprintId
		val currentInlineItems = state.fields[key]
		// When there is no list for the key, the same state instance is returned and no key is
		// added.
		if (currentInlineItems != null) {
			val fields = state.fields.toMutableMap().apply {
				set(
						key,
						currentInlineItems.minus(item)
				)
			}
			return state.copy(fields = fields.toMap())
		} else {
			return state
		}
	}
}
