/*
 * Wraps a string-keyed map of field values as a value object, built from a given map, from a
 * single key and value, or from a RestFieldInput; equality and hashing depend only on that map.
 */
package com.atlassian.android.jira.core.features.issue.common.field.common.data;

import com.atlassian.android.jira.core.features.issue.common.field.common.data.remote.RestFieldInput;

import java.util.Collections;
import java.util.Map;

/**
 * Represents field input. Field input should work the same way as {@link RestFieldInput} but as a
 * domain equivalent.
 */
public class FieldInput {

    private final Map<String, Object> valuesMap;

    public FieldInput(Map<String, Object> valuesMap) {
        this.valuesMap = valuesMap;
    }

    /**
     * Collections.singletonMap gives an immutable one-entry map, so entries cannot be added or
     * replaced through getValuesMap.
     */
    public static FieldInput with(String key, Object value) {
        return new FieldInput(Collections.singletonMap(key, value));
    }

    /**
     * Stores the very map the RestFieldInput holds rather than a copy, so both objects see the
     * same entries.
     */
    public static FieldInput from(RestFieldInput restFieldInput) {
        return new FieldInput(restFieldInput.getValuesMap());
    }

    public Map<String, Object> getValuesMap() {
        return valuesMap;
    }

    @Override
    public String toString() {
        return "FieldInput{" +
                "valuesMap=" + valuesMap +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FieldInput that = (FieldInput) o;

        // A null map equals only another null map, matching hashCode returning 0 for null.
        return valuesMap != null ? valuesMap.equals(that.valuesMap) : that.valuesMap == null;
    }

    @Override
    public int hashCode() {
        return valuesMap != null ? valuesMap.hashCode() : 0;
    }
}
