/*
 * Holds an entity's watch state as Gson reads it from JSON: its own URI, a watching flag (JSON key
 * "isWatching"), a watcher count (JSON key "watchCount") and an optional watcher list. All fields
 * are final, and the public constructor leaves the list null. Equality, hashing and toString use
 * only the URI, flag and count.
 */
package com.atlassian.android.jira.core.features.issue.common.field.watches.data.remote;

import com.atlassian.android.jira.core.common.external.jiraplatform.depricated.RestAddressableEntity;
import com.atlassian.jira.feature.issue.remotedatasource.field.watchers.data.RestWatcher;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.Nullable;

import java.net.URI;
import java.util.List;

public class RestBasicWatchers implements RestAddressableEntity {

    private final URI self;

    @SerializedName("isWatching")
    private final boolean watching;

    @SerializedName("watchCount")
    private final int numWatchers;

    /**
     * The watching users; only the watchers endpoint fills it.
     */
    @Nullable
    private final List<RestWatcher> watchers;

    /**
     * Builds an instance without a watcher list, so getWatchers returns null for objects made
     * here.
     */
    public RestBasicWatchers(URI self, boolean watching, int numWatchers) {
        this.self = self;
        this.watching = watching;
        this.numWatchers = numWatchers;
        this.watchers = null;
    }

    @Override
    public URI getSelf() {
        return self;
    }

    public boolean isWatching() {
        return watching;
    }

    public int getNumWatchers() {
        return numWatchers;
    }

    @Nullable
    public List<RestWatcher> getWatchers() {
        return watchers;
    }

    @Override
    public String toString() {
        return "BasicWatchers{" +
                "self=" + self +
                ", watching=" + watching +
                ", numWatchers=" + numWatchers +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        // The watcher list is not compared, so two instances that differ only in their lists are
        // equal.
        RestBasicWatchers watchers = (RestBasicWatchers) o;

        if (watching != watchers.watching) return false;
        if (numWatchers != watchers.numWatchers) return false;
        // This is a null-safe URI comparison: two null URIs count as equal.
        return self != null ? self.equals(watchers.self) : watchers.self == null;

    }

    @Override
    public int hashCode() {
        // Example: a null URI, watching true and a count of 3 give 0, then 31*0+1 = 1, then 31*1+3
        // = 34.
        int result = self != null ? self.hashCode() : 0;
        result = 31 * result + (watching ? 1 : 0);
        result = 31 * result + numWatchers;
        return result;
    }
}
