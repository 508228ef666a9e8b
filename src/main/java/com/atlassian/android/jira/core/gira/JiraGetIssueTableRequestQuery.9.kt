package com.atlassian.android.jira.core.gira

import com.apollographql.apollo3.api.Query

class JiraGetIssueTableRequestQuery(
) : Query<JiraGetIssueTableRequestQuery.Data> {

        data class OnJiraSingleLineTextField(
            val fieldId: String,
            val name: String,
            val text: String?
        )

        data class OnJiraSingleSelectField(
            val fieldId: String,
            val name: String,
            val fieldOption: FieldOption?
        )

        data class OnJiraSingleSelectUserPickerField(
            val fieldId: String,
            val name: String,
            val user: User?
        )

        data class OnJiraSingleVersionPickerField(
            val fieldId: String,
            val name: String,
            val version: Version?
        )

        data class OnJiraSprintField(
            val fieldId: String,
            val name: String,
            val selectedSprintsConnection: SelectedSprintsConnection?
        )

        /**
         * Unlike the other field types here, status is non-null, so every status field always
         * carries a value.
         */
        data class OnJiraStatusField(
            val fieldId: String,
            val name: String,
            val status: Status
        )

        /**
         * Each of the three time values is nullable on its own, so one may be present while the
         * others are absent.
         */
        data class OnJiraTimeTrackingField(
            val fieldId: String,
            val name: String,
            val originalEstimate: OriginalEstimate?,
            val remainingEstimate: RemainingEstimate?,
            val timeSpent: TimeSpent?
        )

        data class OnJiraUrlField(
            val fieldId: String,
            val name: String,
            val uri: String?
        )

        /**
         * Time is held as whole seconds in a Long, and null stays distinct from a zero-second
         * value.
         */
        data class OriginalEstimate(
            val timeInSeconds: Long?
        )
}
