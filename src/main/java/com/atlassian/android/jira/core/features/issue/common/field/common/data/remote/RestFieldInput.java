/*
 * Holds a string-keyed map of values for one field; two instances are equal exactly when their
 * maps are equal, and FieldInput.from reuses this map.
 */
package com.atlassian.android.jira.core.features.issue.common.field.common.data.remote;

import java.util.Collections;
import java.util.Map;

/**
 * Container for new field value through service.
 */
public class RestFieldInput {

    private final Map<String, Object> valuesMap;

    public RestFieldInput(Map<String, Object> valuesMap) {
        this.valuesMap = valuesMap;
    }

    /**
     * Yields an immutable one-entry map, e.g. with("name", "x") holds {name=x}.
     */
    public static RestFieldInput with(String key, Object value) {
        return new RestFieldInput(Collections.singletonMap(key, value));
    }

    public Map<String, Object> getValuesMap() {
        return valuesMap;
    }

    @Override
    public String toString() {
        return "RestFieldInput{" +
                "valuesMap=" + valuesMap +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RestFieldInput that = (RestFieldInput) o;

        // Two null maps count as equal, consistent with hashCode returning 0 for null.
        return valuesMap != null ? valuesMap.equals(that.valuesMap) : that.valuesMap == null;
    }

    @Override
    public int hashCode() {
        return valuesMap != null ? valuesMap.hashCode() : 0;
    }
}
