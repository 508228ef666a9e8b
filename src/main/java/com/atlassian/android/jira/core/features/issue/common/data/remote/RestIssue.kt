/*
 * Models an issue as returned by the remote REST API, built by Gson from the JSON response, with
 * @SerializedName mapping JSON keys such as "issuetype" or "duedate" onto Kotlin property names.
 * Only self, key and id lack defaults; flagged defaults to false and every other property defaults
 * to null, so a response that leaves out fields or expansions still maps to an instance. The
 * companion builds a copy with only the field names and schema swapped. equals and hashCode are
 * written by hand to replace the data-class versions: dates are compared as instants, epic takes
 * no part in either, and both cover the same set of properties.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote

import com.atlassian.android.jira.core.common.external.jiraplatform.depricated.RestAddressableEntity
import com.atlassian.android.jira.core.common.external.jiraplatform.depricated.RestExpandableResource
import com.atlassian.android.jira.core.common.external.jiraplatform.depricated.RestIdentifiableEntity
import com.atlassian.android.common.account.model.RestUser
import com.atlassian.android.jira.core.common.internal.util.`object`.DateUtils
import com.atlassian.android.jira.core.features.issue.common.data.project.remote.RestBasicComponent
import com.atlassian.android.jira.core.features.issue.common.data.project.remote.RestBasicProject
import com.atlassian.android.jira.core.features.issue.common.field.attachment.data.remote.RestAttachment
import com.atlassian.android.jira.core.features.issue.common.field.changelog.data.remote.RestChangelogGroup
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.remote.RestTask
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.IssueLinks
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.remote.RestIssueType
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.priority.data.remote.RestBasicPriority
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.resolution.data.remote.Resolution
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.data.remote.RestEpic
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.remote.RestComment
import com.atlassian.android.jira.core.features.issue.common.field.text.status.data.remote.RestStatus
import com.atlassian.android.jira.core.features.issue.common.field.timetracking.data.remote.RestTimeTracking
import com.atlassian.android.jira.core.features.issue.common.field.vote.data.remote.RestBasicVotes
import com.atlassian.android.jira.core.features.issue.common.field.watches.data.remote.RestBasicWatchers
import com.atlassian.android.jira.core.features.issue.view.transition.data.remote.RestTransition
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

import java.net.URI

import org.joda.time.DateTime

data class RestIssue(
        @SerializedName("self")
        override val self: URI,
        @SerializedName("key")
        val key: String,
        @SerializedName("id")
        override val id: Long,
        val summary: String? = null,
        val project: RestBasicProject? = null,
        @SerializedName("issuetype")
        val issueType: RestIssueType? = null,
        val status: RestStatus? = null,
        val description: String? = null,
        val environment: String? = null,
        val renderedEnvironment: String? = null,
        val priority: RestBasicPriority? = null,
        val resolution: Resolution? = null,
        val flagged: Boolean = false,
        @SerializedName("resolutiondate")
        val resolutionDate: DateTime? = null,
        @SerializedName("attachment")
        val attachments: Collection<RestAttachment>? = null,
        val transitions: Collection<RestTransition>? = null,
        val reporter: RestUser? = null,
        val assignee: RestUser? = null,
        @SerializedName("created")
        val creationDate: DateTime? = null,
        @SerializedName("updated")
        val updateDate: DateTime? = null,
        @SerializedName("lastViewed")
        val lastViewedDate: DateTime? = null,
        @SerializedName("duedate")
        val dueDate: String? = null,
        @SerializedName("versions")
        val affectedVersions: Collection<RestVersion>? = null,
        val fixVersions: Collection<RestVersion>? = null,
        val components: Collection<RestBasicComponent>? = null,
        @SerializedName("timetracking")
        val timeTracking: RestTimeTracking? = null,
        val comments: Collection<RestComment>? = null,
        val transitionsUri: URI? = null,
        @SerializedName("issuelinks")
        val issueLinks: IssueLinks? = null,
        val votes: RestBasicVotes? = null,
        @SerializedName("watches")
        val watchers: RestBasicWatchers? = null,
        override val expand: String? = null,
        val subtasks: Collection<RestTask>? = null,
        val changelog: Collection<RestChangelogGroup>? = null,
        val labels: Set<String>? = null,
        val names: Map<String, String>? = null,
        val schema: Map<String, RestIssueFieldSchema>? = null,
        val customFields: Map<String, JsonElement>? = null,
        val renderedCustomFields: Map<String, JsonElement>? = null,
        val renderedDescription: String? = null,
        val editableFields: Map<String, RestIssueField>? = null,
        val parent: RestTask? = null,
        val epic: RestEpic? = null
) : RestAddressableEntity, RestIdentifiableEntity<Long>,
        RestExpandableResource {

    // Holds a single factory helper; the class has no other shared state.
    companion object {
        /**
         * Creates a new RestIssue based on an existing one, replacing only its names and schema.
         */
        fun copyWithNameAndSchema(issue: RestIssue, names: Map<String, String>?, schema: Map<String, RestIssueFieldSchema>?): RestIssue {
            // The generated copy keeps every other property as it is, so passing null for names or
            // schema clears that map rather than keeping the old one.
            return issue.copy(names = names, schema = schema)
        }
    }

    // Overrides the data-class equality and compares properties one by one, returning false at the
    // first mismatch; epic is never checked, so two issues that differ only in epic are equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The exact class check is the same as an instance check here, because a data class is
        // final and cannot be subclassed.
        if (other == null || javaClass != other.javaClass) {
            return false
        }

        // This cast cannot fail, because the class check above has already passed.
        val resource = other as RestIssue
        if (self != resource.self) {
            return false
        }
        if (key != resource.key) {
            return false
        }
        if (id != resource.id) {
            return false
        }
        // Nested objects such as status, issueType and project are compared through their own
        // equals methods, so equality here is only as deep as those types make it.
        if (status != resource.status) {
            return false
        }
        if (issueType != resource.issueType) {
            return false
        }
        if (project != resource.project) {
            return false
        }
        if (transitionsUri != resource.transitionsUri) {
            return false
        }
        if (expand != resource.expand) {
            return false
        }
        // Collections are compared through the equals of whatever collection Gson or the caller
        // created, and labels is a Set, so label order never affects the result.
        if (components != resource.components) {
            return false
        }
        if (summary != resource.summary) {
            return false
        }
        if (description != resource.description) {
            return false
        }
        if (renderedDescription != resource.renderedDescription) {
            return false
        }
        if (environment != resource.environment) {
            return false
        }
        if (renderedEnvironment != resource.renderedEnvironment) {
            return false
        }
        if (reporter != resource.reporter) {
            return false
        }
        if (assignee != resource.assignee) {
            return false
        }
        if (resolution != resource.resolution) {
            return false
        }
        // flagged is a non-null Boolean with a default of false, so a response without it and one
        // with it set to false compare equal.
        if (flagged != resource.flagged) {
            return false
        }
        // Dates use isEqual, which compares instants and ignores chronology and time zone. Trace:
        // both null gives null ?: false, so this check does not fail; only this null and the other
        // set gives true, so it fails; both set and equal gives isEqual true, then not() gives
        // false, so it does not fail.
        if (resolutionDate?.isEqual(resource.resolutionDate)?.not() ?: (resource.resolutionDate != null)) {
            return false
        }
        if (creationDate?.isEqual(resource.creationDate)?.not() ?: (resource.creationDate != null)) {
            return false
        }
        if (updateDate?.isEqual(resource.updateDate)?.not() ?: (resource.updateDate != null)) {
            return false
        }
        if (lastViewedDate?.isEqual(resource.lastViewedDate)?.not() ?: (resource.lastViewedDate != null)) {
            return false
        }
        // dueDate is kept as the raw string, so two due dates that mean the same day but are
        // written differently are not equal.
        if (dueDate != resource.dueDate) {
            return false
        }
        if (priority != resource.priority) {
            return false
        }
        if (votes != resource.votes) {
            return false
        }
        if (fixVersions != resource.fixVersions) {
            return false
        }
        if (affectedVersions != resource.affectedVersions) {
            return false
        }
        if (comments != resource.comments) {
            return false
        }
        if (issueLinks != resource.issueLinks) {
            return false
        }
        if (attachments != resource.attachments) {
            return false
        }
        if (transitions != resource.transitions) {
            return false
        }
        // Map equality needs the same keys with equal values, so an extra editable field on one
        // side makes the issues unequal.
        if (editableFields != resource.editableFields) {
            return false
        }
        if (watchers != resource.watchers) {
            return false
        }
        if (timeTracking != resource.timeTracking) {
            return false
        }
        if (subtasks != resource.subtasks) {
            return false
        }
        if (changelog != resource.changelog) {
            return false
        }
        if (labels != resource.labels) {
            return false
        }
        // names and schema are the two maps copyWithNameAndSchema replaces, so a copy made with
        // different maps is not equal to its source.
        if (names != resource.names) {
            return false
        }
        if (schema != resource.schema) {
            return false
        }
        if (customFields != resource.customFields) {
            return false
        }
        if (parent != resource.parent) {
            return false
        }
        // The result of the last comparison is returned directly instead of through one more if
        // block.
        return renderedCustomFields == resource.renderedCustomFields

    }

    // Mixes the same properties that equals checks, so equal issues give equal hash codes, as long
    // as DateUtils.hashCode matches for dates that isEqual treats as equal.
    override fun hashCode(): Int {
        var result = 0
        // Each step multiplies the running value by 31 and adds the next hash; Int overflow wraps
        // silently, which is expected for a hash.
        result = 31 * result + self.hashCode()
        result = 31 * result + key.hashCode()
        result = 31 * result + id.hashCode()
        // Kotlin's hashCode on a nullable value returns 0 for null, so missing fields add nothing
        // beyond the shift by 31.
        result = 31 * result + status.hashCode()
        result = 31 * result + issueType.hashCode()
        result = 31 * result + project.hashCode()
        result = 31 * result + transitionsUri.hashCode()
        result = 31 * result + expand.hashCode()
        result = 31 * result + components.hashCode()
        result = 31 * result + summary.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + renderedDescription.hashCode()
        result = 31 * result + environment.hashCode()
        result = 31 * result + renderedEnvironment.hashCode()
        result = 31 * result + reporter.hashCode()
        result = 31 * result + assignee.hashCode()
        result = 31 * result + resolution.hashCode()
        result = 31 * result + flagged.hashCode()
        // Dates are hashed through DateUtils.hashCode instead of DateTime's own hashCode, which
        // also takes chronology into account; a null date adds 0.
        result = 31 * result + (resolutionDate?.let { DateUtils.hashCode(it) } ?: 0)
        result = 31 * result + (creationDate?.let { DateUtils.hashCode(it) } ?: 0)
        result = 31 * result + (updateDate?.let { DateUtils.hashCode(it) } ?: 0)
        result = 31 * result + (lastViewedDate?.let { DateUtils.hashCode(it) } ?: 0)
        result = 31 * result + dueDate.hashCode()
        result = 31 * result + priority.hashCode()
        result = 31 * result + votes.hashCode()
        result = 31 * result + fixVersions.hashCode()
        result = 31 * result + affectedVersions.hashCode()
        result = 31 * result + comments.hashCode()
        result = 31 * result + issueLinks.hashCode()
        result = 31 * result + attachments.hashCode()
        result = 31 * result + transitions.hashCode()
        result = 31 * result + editableFields.hashCode()
        result = 31 * result + watchers.hashCode()
        result = 31 * result + timeTracking.hashCode()
        result = 31 * result + subtasks.hashCode()
        result = 31 * result + changelog.hashCode()
        result = 31 * result + labels.hashCode()
        result = 31 * result + names.hashCode()
        result = 31 * result + schema.hashCode()
        result = 31 * result + customFields.hashCode()
        result = 31 * result + renderedCustomFields.hashCode()
        // parent is mixed in last here, while equals checks renderedCustomFields last; the order
        // does not matter for correctness, but reordering these lines changes the resulting
        // values. epic is left out, matching equals.
        result = 31 * result + parent.hashCode()
        return result
    }
}
