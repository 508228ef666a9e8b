/*
 * Holds one sprint's full details, passing id, state and name up to the BasicSprint base.
 */
package com.atlassian.android.jira.core.features.sprints.data

data class Sprint(
    override val id: Long,
    override val state: String,
    override val name: String,
    val startDate: String?,
    val endDate: String?,
    val originBoardId: Long,
    val goal: String?,
    val canUpdateSprint: Boolean
) : BasicSprint(id, state, name)
