/*
 * Holds one group of changelog entries: an id, the user who made the change, when it was made and
 * the field changes it contains, all set once in the constructor. Equality and hashing use author,
 * created time and items but not id, so two groups with different ids and the same contents
 * compare equal.
 */
package com.atlassian.android.jira.core.features.issue.common.field.changelog.data.remote;

import com.atlassian.android.jira.core.common.external.jiraplatform.depricated.RestIdentifiableEntity;
import com.atlassian.android.jira.core.common.external.jiraplatform.user.RestUser;
import com.atlassian.android.jira.core.common.internal.util.object.DateUtils;

import java.util.Collection;

import org.joda.time.DateTime;

public class RestChangelogGroup implements RestIdentifiableEntity<String> {

    private final String id;

    private final RestUser author;

    private final DateTime created;

    /**
     * Stored as passed in, with no copy made here; getItems hands out this same collection as an
     * Iterable, so later changes the caller makes to it show through.
     */
    private final Collection<RestChangelogItem> items;

    public RestChangelogGroup(String id, RestUser author, DateTime created, Collection<RestChangelogItem> items) {
        this.id = id;
        this.author = author;
        this.created = created;
        this.items = items;
    }

    @Override
    public String getId() {
        return id;
    }

    public RestUser getAuthor() {
        return author;
    }

    public DateTime getCreated() {
        return created;
    }

    public Iterable<RestChangelogItem> getItems() {
        return items;
    }

    @Override
    public String toString() {
        return "ChangelogGroup{"
            + "author=" + author
            + ", created=" + created
            + ", items=" + items
            + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        RestChangelogGroup that = (RestChangelogGroup) o;

        if (author != null ? !author.equals(that.author) : that.author != null) {
            return false;
        }
        // isEqual compares the instant only, so two DateTime values for the same moment in
        // different time zones count as equal here.
        if (created != null ? !created.isEqual(that.created) : that.created != null) {
            return false;
        }
        // Item equality follows the equals of whichever Collection implementation was passed in.
        return items != null ? items.equals(that.items) : that.items == null;
    }

    @Override
    public int hashCode() {
        int result = author != null ? author.hashCode() : 0;
        result = 31 * result + (created != null ? DateUtils.hashCode(created) : 0);
        result = 31 * result + (items != null ? items.hashCode() : 0);
        return result;
    }
}
