/*
 * Carries the subset of an issue's fields shown for a linked issue: summary, status, issue type
 * and priority, each of which may be null. Gson maps issueType from the JSON key "issuetype".
 * Instances cannot change after construction; equals compares all four fields null-safely and
 * hashCode folds them in the same order, so equal objects hash equally.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data;

import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.remote.RestIssueType;
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.priority.data.remote.RestBasicPriority;
import com.atlassian.android.jira.core.features.issue.common.field.text.status.data.remote.RestStatus;
import com.google.gson.annotations.SerializedName;

public class LinkedIssueFields {

    private final String summary;

    private final RestStatus status;

    /**
     * The lowercase JSON key differs from the Java field name, so Gson's default field-name
     * matching would not link them without this annotation.
     */
    @SerializedName("issuetype")
    private final RestIssueType issueType;

    private final RestBasicPriority priority;

    public LinkedIssueFields(String summary, RestStatus status, RestIssueType issueType, RestBasicPriority priority) {
        this.summary = summary;
        this.status = status;
        this.issueType = issueType;
        this.priority = priority;
    }

    public String getSummary() {
        return summary;
    }

    public RestStatus getStatus() {
        return status;
    }

    public RestIssueType getIssueType() {
        return issueType;
    }

    public RestBasicPriority getPriority() {
        return priority;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass means a subclass instance never equals a LinkedIssueFields, even with
        // the same values.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        LinkedIssueFields linkIssueFields = (LinkedIssueFields) o;

        // Two null summaries count as equal; the same null rule applies to status, issue type and
        // priority.
        if (summary != null ? !summary.equals(linkIssueFields.summary) : linkIssueFields.summary != null) {
            return false;
        }
        if (status != null ? !status.equals(linkIssueFields.status) : linkIssueFields.status != null) {
            return false;
        }
        if (issueType != null ? !issueType.equals(linkIssueFields.issueType) : linkIssueFields.issueType != null) {
            return false;
        }
        return priority != null ? priority.equals(linkIssueFields.priority) : linkIssueFields.priority == null;
    }

    @Override
    public int hashCode() {
        // Example: with only summary set, the hash is summary.hashCode() times 31 three times,
        // that is times 29791 with int overflow, since each null field adds 0.
        int result = summary != null ? summary.hashCode() : 0;
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (issueType != null ? issueType.hashCode() : 0);
        result = 31 * result + (priority != null ? priority.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "LinkedIssueFields{" +
                "summary='" + summary + '\'' +
                ", status=" + status +
                ", issueType=" + issueType +
                ", priority=" + priority +
                '}';
    }
}
