package com.atlassian.android.jira.core.gira

import com.apollographql.apollo3.api.Query

/**
 * Each selection has its own nested type. Identically shaped classes such as SelectedValue and
 * SelectedValue1 are distinct types, so they never compare equal and can't be passed in place of
 * one another.
 */
class GetIssueTableRequestQuery : Query<GetIssueTableRequestQuery.Data> {

    /**
     * Only id is non-null. Every other user field may be absent.
     */
    data class SelectedUser1(
            val id: String,
            val accountId: String?,
            val emailAddress: String?,
            val avatarUrl: String?,
            val displayName: String?,
            val active: Boolean?
    )

    data class SelectedUser2(
            val id: String,
            val accountId: String?,
            val emailAddress: String?,
            val avatarUrl: String?,
            val displayName: String?,
            val active: Boolean?
    )

    data class SelectedValue(
            val optionId: Long,
            val value: String
    )

    data class SelectedValue1(
            val optionId: Long,
            val value: String
    )

    data class SelectedValue2(
            val optionId: Long,
            val value: String
    )

    data class SelectedValue3(
            val optionId: Long,
            val value: String
    )

    data class SelectedValue4(
            val optionId: Long,
            val value: String
    )

    /**
     * Unlike the other option types, this one carries child, which may be null.
     */
    data class SelectedValue5(
            val optionId: Long,
            val value: String,
            val child: Child?
    )

    /**
     * Both fields are nullable independently, so either can arrive without the other.
     */
    data class TimeSpent(
            val estimateString: String?,
            val estimateSeconds: Long?
    )

    data class TimeSpent1(
            val estimateString: String?,
            val estimateSeconds: Long?
    )

}
