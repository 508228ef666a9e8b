/*
 * Inserts an inline-create item into the list kept in the state's fields map, under the board id
 * or, when that is null, the sprint's id. The item goes just before the last IssueEditItem in that
 * list, or at the end if there is none. The map and list are copied, so the incoming state is left
 * unchanged.
 */
package com.atlassian.android.jira.core.features.backlog.data

import com.atlassian.android.jira.core.features.sprints.data.Sprint
import com.atlassian.android.jira.core.features.sprints.data.sprintId

internal class DefaultBacklogInlineCreateAddItem(
	private val boardId: Long?,
	private val sprint: Sprint?,
	private val item: BacklogItem
) : (DefaultBacklogInlineCreate.State) -> DefaultBacklogInlineCreate.State {

	override fun invoke(state: DefaultBacklogInlineCreate.State): DefaultBacklogInlineCreate.State {
		val fields = state.fields.toMutableMap()
		// A non-null boardId wins over the sprint, matching the key lookup used when removing
		// items.
		val key = (boardId ?: sprint.sprintId)
		val currentItems = fields[key]?.toMutableList() ?: mutableListOf()
		val copyListIterator = currentItems.listIterator(currentItems.size)
		var location = -1
		// Scans backwards; after previous() returns the edit item, nextIndex() is that item's
		// index. Example: [A, Edit, B] gives location 1, and the result is [A, item, Edit, B].
		while (copyListIterator.hasPrevious()) {
			if (copyListIterator.previous() is BacklogItem.IssueEditItem) {
				location = copyListIterator.nextIndex()
				break
			}
		}

		// An empty list, or one with no edit item, keeps -1, so the item is appended.
		if (location == -1) {
			currentItems.add(item)
		} else {
			currentItems.add(location, item)
		}

		fields[key] = currentItems.toList()
		return state.copy(fields = fields.toMap())
	}
}
