/*
 * Collects field id to value pairs for an issue in a map, filled through chained field calls;
 * equality, hashing and toString depend only on that map.
 */
package com.atlassian.android.jira.core.features.issue.common.field.common.data.remote;

import java.util.HashMap;
import java.util.Map;

public class RestIssueInput {
    private final Map<String, Object> fields;

    public RestIssueInput(Map<String, Object> fields) {
        this.fields = fields;
    }

    /**
     * Starts with a mutable HashMap so field can add entries.
     */
    public RestIssueInput() {
        this.fields = new HashMap<>();
    }

    /**
     * Replaces any earlier value for the same id and returns this for chaining, e.g. field("a",
     * 1).field("a", 2) leaves {a=2}; a map passed to the other constructor must accept put.
     */
    public RestIssueInput field(String fieldId, Object value) {
        this.fields.put(fieldId, value);
        return this;
    }

    public Map<String, Object> getFields() {
        return fields;
    }

    /**
     * Returns null both for an absent id and for an id stored with a null value.
     */
    public Object getField(String id) {
        return fields.get(id);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RestIssueInput that = (RestIssueInput) o;

        return fields != null ? fields.equals(that.fields) : that.fields == null;
    }

    @Override
    public int hashCode() {
        return fields != null ? fields.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "RestIssueInput{" +
                "fields=" + fields +
                '}';
    }
}
