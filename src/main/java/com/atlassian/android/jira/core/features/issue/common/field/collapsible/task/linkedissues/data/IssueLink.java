/*
 * Holds one link between two issues, mapped for Gson, with the link type read from the JSON key
 * "type". Of the two linked-issue fields, getLinkedIssue picks whichever is set and prefers the
 * outward one. equals and hashCode cover all five fields, each compared null-safely, so two links
 * match only when every field matches.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data;

import com.google.gson.annotations.SerializedName;

import java.net.URI;

/**
 * A specific link between one issue and another.
 */
public class IssueLink {

    private final String id;

    private final URI self;

    private final LinkedIssue outwardIssue;

    private final LinkedIssue inwardIssue;

    /**
     * Gson reads this from the JSON key "type" instead of the field name issueLinkType.
     */
    @SerializedName("type")
    private final IssueLinkType issueLinkType;

    public IssueLink(String id, URI self, LinkedIssue outwardIssue, LinkedIssue inwardIssue, IssueLinkType issueLinkType) {
        this.id = id;
        this.self = self;
        this.outwardIssue = outwardIssue;
        this.inwardIssue = inwardIssue;
        this.issueLinkType = issueLinkType;
    }

    public String getId() {
        return id;
    }

    public URI getSelf() {
        return self;
    }

    public IssueLinkType getIssueLinkType() {
        return issueLinkType;
    }

    public LinkedIssue getOutwardIssue() {
        return outwardIssue;
    }

    public LinkedIssue getInwardIssue() {
        return inwardIssue;
    }

    /**
     * Yields outwardIssue when it is non-null and otherwise inwardIssue, which may itself be null;
     * when both are set, the inward issue is never returned here.
     */
    public LinkedIssue getLinkedIssue() {
        return outwardIssue != null ? outwardIssue : inwardIssue;
    }

    @Override
    public String toString() {
        return "IssueLink{" +
                "id='" + id + '\'' +
                ", self=" + self +
                ", outwardIssue=" + outwardIssue +
                ", inwardIssue=" + inwardIssue +
                ", issueLinkType=" + issueLinkType +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison means a subclass instance never equals an IssueLink, even with
        // identical values.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        IssueLink issueLink = (IssueLink) o;

        // Each check treats two nulls as equal and null against non-null as different; the same
        // pattern repeats for every field.
        if (id != null ? !id.equals(issueLink.id) : issueLink.id != null) {
            return false;
        }
        if (self != null ? !self.equals(issueLink.self) : issueLink.self != null) {
            return false;
        }
        if (outwardIssue != null ? !outwardIssue.equals(issueLink.outwardIssue) : issueLink.outwardIssue != null) {
            return false;
        }
        if (inwardIssue != null ? !inwardIssue.equals(issueLink.inwardIssue) : issueLink.inwardIssue != null) {
            return false;
        }
        return issueLinkType != null ? issueLinkType.equals(issueLink.issueLinkType) : issueLink.issueLinkType == null;
    }

    @Override
    public int hashCode() {
        // Fields are folded in the same order as equals with the multiplier 31, and a null field
        // adds 0, so a link whose fields are all null hashes to 0.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (self != null ? self.hashCode() : 0);
        result = 31 * result + (outwardIssue != null ? outwardIssue.hashCode() : 0);
        result = 31 * result + (inwardIssue != null ? inwardIssue.hashCode() : 0);
        result = 31 * result + (issueLinkType != null ? issueLinkType.hashCode() : 0);
        return result;
    }
}
