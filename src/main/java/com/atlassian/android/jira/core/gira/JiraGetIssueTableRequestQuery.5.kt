package com.atlassian.android.jira.core.gira

import com.apollographql.apollo3.api.Query
import com.atlassian.android.jira.core.gira.type.AccountStatus
import com.atlassian.android.jira.core.gira.type.JiraSprintState

/**
 * Query<Data> ties the response of this query to the nested Data type.
 */
class JiraGetIssueTableRequestQuery : Query<JiraGetIssueTableRequestQuery.Data> {

    /**
     * All sprint dates stay raw strings and may be null, so callers parse and order them.
     */
    data class Node5(
        val sprintId: String,
        val name: String?,
        val goal: String?,
        val state: JiraSprintState?,
        val boardName: String?,
        val startDate: String?,
        val endDate: String?,
        val completionDate: String?
    )

    data class Node6(
        val optionId: String,
        val value: String?
    )

    /**
     * Node7 and Node8 have identical fields but are distinct types, so neither can be passed where
     * the other is expected.
     */
    data class Node7(
        val accountId: String,
        val picture: Any?,
        val name: String,
        val accountStatus: AccountStatus?
    )

    data class Node8(
        val accountId: String,
        val picture: Any?,
        val name: String,
        val accountStatus: AccountStatus?
    )

    data class Node9(
        val groupId: String,
        val name: String
    )

    data class Node11(
        val serviceId: String,
        val name: String?
    )

    data class Node12(
        val optionId: String,
        val value: String?,
        val isDisabled: Boolean?
    )

    /**
     * id and componentId are separate fields, and nothing here requires them to match.
     */
    data class Node2(
        val id: String,
        val componentId: String,
        val name: String?,
        val description: String?
    )

    data class Node3(
        val name: String?
    )

    data class Node4(
        val id: String,
        val versionId: String,
        val name: String?,
        val description: String?
    )
}
