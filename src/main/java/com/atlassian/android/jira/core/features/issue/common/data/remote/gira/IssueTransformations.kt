/*
 * Converts a ViewIssue query result into the app's Issue model. toAppModel runs each raw field
 * through the field transformations, dropping any that yield null. It then reads the id and key,
 * throwing IllegalArgumentException if either is missing, and pulls the summary out as a separate
 * field. The remaining fields are keyed by field key, each stamped with the issue key, and the
 * retrieval time is taken from the injected time provider at conversion.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote.gira

import com.atlassian.android.jira.core.common.internal.data.local.datetime.DateTimeProvider
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.gira.issue.ViewIssuesRequestQuery.AsIssueKeyField
import com.atlassian.android.jira.core.gira.issue.ViewIssuesRequestQuery.ViewIssue

class IssueTransformations(
    private val fieldTransformations: FieldTransformations,
    private val timeProvider: DateTimeProvider
) {
    fun ViewIssue.toAppModel(): Issue {
        // Parse all fields of an issue include the key
        val fields = parseAllFieldsWithoutIssueKey()

        val issueId = parseIssueIdOrThrow()
        val issueKey = parseIssueKeyOrThrow()

        return Issue(
            issueId = issueId,
            issueKey = issueKey,
            summary = parseSummaryField(fields, issueKey),
            fields = fields.setIssueKeyAndRemoveSummary(issueKey),
            dataRetrievalTime = timeProvider.now()
        )
    }

    private fun ViewIssue.parseAllFieldsWithoutIssueKey(): MutableList<IssueField> {
        val issueFields = this.fields

        // Null or empty raw fields give an empty list, but the key lookup below then finds nothing
        // and throws.
        if (issueFields.isNullOrEmpty()) {
            return mutableListOf()
        }

        return issueFields
            .mapNotNull { fieldTransformations.toIssueField(it) }
            .toMutableList()
    }

    private fun ViewIssue.parseIssueIdOrThrow(): Long {
        return this.issueId
            ?.toLong()
            ?: throw IllegalArgumentException("issue id must be not null")
    }

    private fun ViewIssue.parseIssueKeyOrThrow(): String {
        // The key is read from the raw query fields, not the transformed list; only the first
        // AsIssueKeyField counts, and a null stringValue also throws.
        return this.fields?.find { it is AsIssueKeyField }
            ?.let { it as AsIssueKeyField }
            ?.stringValue
            ?: throw IllegalArgumentException("issue key must be not null")
    }

    private fun parseSummaryField(
        issueFields: MutableList<IssueField>,
        issueKeyField: String
    ): IssueField? {
        // Returns null when no transformed field has the summary key; only the first match is
        // used.
        return issueFields.find { it.key == IssueFieldId.SUMMARY.id }
            ?.newBuilder()
            ?.setIssueKey(issueKeyField)
            ?.build()
    }

    /**
     * For example, fields [summary, issuekey, status] become a map holding only status; on
     * duplicate keys, associate keeps the last.
     */
    private fun MutableList<IssueField>.setIssueKeyAndRemoveSummary(issueKeyField: String): Map<String, IssueField> {
        return this
            .filter { it.key != IssueFieldId.SUMMARY.id && it.key != IssueFieldId.ISSUE_KEY.id }
            .associate { it.key to it.newBuilder().setIssueKey(issueKeyField).build() }
    }
}
