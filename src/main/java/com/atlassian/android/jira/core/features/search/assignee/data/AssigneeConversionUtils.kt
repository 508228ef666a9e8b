/*
 * Maps REST user models to SearchAssignee.Assigned entries, one per user, keeping list order.
 */
package com.atlassian.android.jira.core.features.search.assignee.data

import com.atlassian.android.common.account.model.RestUser
import com.atlassian.android.jira.core.features.search.data.SearchAssignee

fun List<RestUser>.toSearchAssignee(): List<SearchAssignee> =
    map { it.toSearchAssignee() }

fun RestUser.toSearchAssignee(): SearchAssignee =
    SearchAssignee.Assigned(
        accountId = accountId,
        displayName = displayName.orEmpty(),
        avatarUrl = getAvatarUrl().orEmpty()
    )
