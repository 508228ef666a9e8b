/*
 * Immutable watch summary of an issue, a watcher count plus whether the current user watches it.
 * It is built from the REST watchers object, and a static helper reads it back out of an issue's
 * watches field.
 */
package com.atlassian.android.jira.core.features.issue.common.field.watches;

import com.atlassian.android.jira.core.features.issue.common.data.Issue;
import com.atlassian.android.jira.core.features.issue.common.data.IssueField;
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId;
import com.atlassian.android.jira.core.features.issue.common.field.watches.data.remote.RestBasicWatchers;
import com.atlassian.mobilekit.infrastructure.common.StateUtils;

public class Watches {
    private final int watchCount;
    private final boolean isWatching;

    public Watches(int watchCount, boolean isWatching) {
        this.watchCount = watchCount;
        this.isWatching = isWatching;
    }

    /**
     * Null input yields null rather than an empty Watches, so callers must treat null as no watch
     * data.
     */
    public static Watches from(final RestBasicWatchers restBasicWatchers) {
        return restBasicWatchers == null ? null : new Watches(restBasicWatchers.getNumWatchers(), restBasicWatchers.isWatching());
    }

    /**
     * Returns false, not null, when the issue has no watches field, the field has no Watches
     * content, or the user is not watching.
     */
    public static boolean isWatching(final Issue issue) {
        StateUtils.checkNotNull(issue, "Watches::isWatching() issue cannot be null");
        final IssueField watchesField = issue.getNullableField(IssueFieldId.WATCHES);
        final Watches watches = watchesField == null ? null : watchesField.getNullableContentAs(Watches.class);
        return watches != null && watches.isWatching();
    }

    public int getWatchCount() {
        return watchCount;
    }

    public boolean isWatching() {
        return isWatching;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Watches watches = (Watches) o;

        // Both fields must match; the class check keeps subclasses unequal.
        return watchCount == watches.watchCount && isWatching == watches.isWatching;
    }

    @Override
    public int hashCode() {
        // Example: watchCount 5 and watching gives 31 * 5 + 1 = 156.
        int result = watchCount;
        result = 31 * result + (isWatching ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Watches{" +
                "watchCount=" + watchCount +
                ", isWatching=" + isWatching +
                '}';
    }

}
