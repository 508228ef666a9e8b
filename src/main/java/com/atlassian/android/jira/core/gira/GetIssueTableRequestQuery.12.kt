package com.atlassian.android.jira.core.gira

import com.apollographql.apollo3.api.Query

class GetIssueTableRequestQuery : Query<GetIssueTableRequestQuery.Data> {

    /**
     * User and UserValue have identical fields but are distinct types, so one cannot be passed
     * where the other is expected without copying.
     */
    data class User(
        public val id: String,
        public val accountId: String?,
        public val emailAddress: String?,
        public val avatarUrl: String?,
        public val displayName: String?,
        public val active: Boolean?,
    )

    data class UserValue(
        public val id: String,
        public val accountId: String?,
        public val emailAddress: String?,
        public val avatarUrl: String?,
        public val displayName: String?,
        public val active: Boolean?,
    )

    /**
     * Dates stay as unparsed strings; only id, name and state are non-null.
     */
    data class Value(
        public val id: Int,
        public val name: String,
        public val goal: String?,
        public val state: String,
        public val boardId: Int?,
        public val startDate: String?,
        public val endDate: String?,
        public val completeDate: String?,
    )

    /**
     * Version, Version1 and Version2 share one shape yet never compare equal across types.
     */
    data class Version(
        public val id: String?,
        public val description: String?,
        public val name: String?,
    )

    data class Version1(
        public val id: String?,
        public val description: String?,
        public val name: String?,
    )

    data class Version2(
        public val id: String?,
        public val description: String?,
        public val name: String?,
    )
}
