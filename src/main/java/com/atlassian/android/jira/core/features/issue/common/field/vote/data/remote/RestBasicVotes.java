/*
 * Immutable value class for the vote summary of an issue from the REST API: its URI, vote count
 * and whether the current user voted. equals and hashCode cover all three fields.
 */
package com.atlassian.android.jira.core.features.issue.common.field.vote.data.remote;

import com.atlassian.android.jira.core.common.external.jiraplatform.depricated.RestAddressableEntity;

import java.net.URI;

public class RestBasicVotes implements RestAddressableEntity {

    private final URI self;
    private final int votes;
    private final boolean hasVoted;

    public RestBasicVotes(URI self, int votes, boolean hasVoted) {
        this.self = self;
        this.votes = votes;
        this.hasVoted = hasVoted;
    }

    public URI getSelf() {
        return this.self;
    }

    public int getVotes() {
        return this.votes;
    }

    public boolean hasVoted() {
        return this.hasVoted;
    }

    public String toString() {
        return "BasicVotes{self=" + this.self + ", votes=" + this.votes + ", hasVoted=" + this.hasVoted + '}';
    }

    /**
     * Cheap primitive checks on votes and hasVoted run first; self is compared last, with two null
     * URIs counted as equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            RestBasicVotes that = (RestBasicVotes)o;
            if (this.votes != that.votes) {
                return false;
            } else if (this.hasVoted != that.hasVoted) {
                return false;
            } else {
                if (this.self != null) {
                    if (this.self.equals(that.self)) {
                        return true;
                    }
                } else if (that.self == null) {
                    return true;
                }

                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Same fields as equals, multiplier 31, null self as 0, true as 1. Example: null self, 3
     * votes, voted gives 0, then 3, then 94.
     */
    public int hashCode() {
        int result = this.self != null ? this.self.hashCode() : 0;
        result = 31 * result + this.votes;
        result = 31 * result + (this.hasVoted ? 1 : 0);
        return result;
    }

}
