/*
 * Holds a list of permission key strings together with the time they were received, and treats the
 * whole set as stale once more than one day has passed since then. Lookups compare a Permission's
 * key against the list. Equality and hashing use only the list, so two instances received at
 * different times still compare equal.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.permission;

import com.atlassian.android.common.model.utils.Expirable;
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.Permission;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.Duration;

public class Permissions implements Expirable {
    /**
     * One day in milliseconds, 86,400,000.
     */
    private static final long EXPIRY = TimeUnit.DAYS.toMillis(1);
    private final List<String> permissions;
    private final DateTime receivedDate;

    public Permissions(List<String> permissions, DateTime receivedDate) {
        this.permissions = permissions;
        this.receivedDate = receivedDate;
    }

    @Override
    public boolean expiredAt(DateTime now) {
        // The check is strict, so an age of exactly one day is still fresh; if now is before
        // receivedDate the duration is negative and never counts as expired.
        return new Duration(receivedDate, now).getMillis() > EXPIRY;
    }

    public boolean hasPermission(Permission permission) {
        // Matching uses the permission's key string, so a permission is held only if that exact,
        // case-sensitive string is in the list.
        return permissions.contains(permission.getKey());
    }

    public List<String> getPermissions() {
        return permissions;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Permissions that = (Permissions) o;

        // A null list equals only another null list.
        return (permissions != null ? permissions.equals(that.permissions) : that.permissions == null);
    }

    @Override
    public int hashCode() {
        return permissions != null ? permissions.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Permissions{" +
                "permissions=" + permissions +
                '}';
    }
}
