/*
 * Extends RestBasicIssue with a LinkedIssueFields payload, and the summary, status, issue type and
 * priority getters read straight through to that payload. equals needs the same concrete class,
 * equality under the superclass's equals and equal fields; hashCode mixes the superclass hash with
 * the fields hash.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data;

import com.atlassian.android.jira.core.features.issue.common.data.remote.RestBasicIssue;
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.remote.RestIssueType;
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.priority.data.remote.RestBasicPriority;
import com.atlassian.android.jira.core.features.issue.common.field.text.status.data.remote.RestStatus;

import java.net.URI;

public class LinkedIssue extends RestBasicIssue {

    private final LinkedIssueFields fields;

    public LinkedIssue(URI self, String key, Long id, LinkedIssueFields fields) {
        super(self, key, id);
        this.fields = fields;
    }

    public LinkedIssueFields getFields() {
        return fields;
    }

    /**
     * The pass-through getters require fields to be non-null; on null they throw
     * NullPointerException.
     */
    public String getSummary() {
        return fields.getSummary();
    }

    public RestStatus getStatus() {
        return fields.getStatus();
    }

    public RestIssueType getIssueType() {
        return fields.getIssueType();
    }

    public RestBasicPriority getPriority() {
        return fields.getPriority();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Delegates self, key and id comparison to RestBasicIssue before looking at fields.
        if (!super.equals(o)) {
            return false;
        }

        LinkedIssue that = (LinkedIssue) o;

        return fields != null ? fields.equals(that.fields) : that.fields == null;
    }

    @Override
    public int hashCode() {
        // Starts from the superclass hash so issues differing only in key or id still tend to hash
        // apart.
        int result = super.hashCode();
        result = 31 * result + (fields != null ? fields.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints only fields, not the self, key or id held by the superclass.
        return "LinkedIssue{" + "fields=" + fields + '}';
    }
}
