/*
 * Immutable, serializable placement of an item relative to another issue, made of that issue's id
 * and whether to go before or after it. The constructor rejects null for both values, so equals
 * and hashCode dereference them without null checks.
 */
package com.atlassian.android.jira.core.features.issue.common.field.common.data;

import com.atlassian.mobilekit.infrastructure.common.StateUtils;

import java.io.Serializable;

public class Rank implements Serializable {

    public enum RankPosition {
        BEFORE, AFTER
    }

    private final Long relativeIssueId;
    private final RankPosition position;

    public Rank(Long relativeIssueId, RankPosition position) {
        this.relativeIssueId = StateUtils.checkNotNull(relativeIssueId, "Rank::<init> relativeIssueId cannot be null");
        this.position = StateUtils.checkNotNull(position, "Rank::<init> position cannot be null");
    }

    public Long getRelativeIssueId() {
        return relativeIssueId;
    }

    public RankPosition getPosition() {
        return position;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Rank rank = (Rank) o;

        // The boxed Long is compared with equals because == would compare references, while enum
        // constants are single instances and can be compared with ==.
        if (!relativeIssueId.equals(rank.relativeIssueId)) return false;
        return position == rank.position;
    }

    @Override
    public int hashCode() {
        // Combines the two hashes with the usual multiplier of 31, so equal id and position always
        // give equal hashes, as equals requires.
        int result = relativeIssueId.hashCode();
        result = 31 * result + position.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Rank{" +
                "relativeIssueId=" + relativeIssueId +
                ", position=" + position +
                '}';
    }
}
