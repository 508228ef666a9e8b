/*
 * Top-level wrapper for the list of RestEpicDescriptor groups. equals and hashCode delegate to
 * that list, so two wrappers match when they hold equal descriptors in the same order.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.data.remote;

import java.util.List;

public class RestEpicSuggestions {
    private final List<RestEpicDescriptor> epicLists;

    public RestEpicSuggestions(List<RestEpicDescriptor> epicLists) {
        this.epicLists = epicLists;
    }

    public List<RestEpicDescriptor> getEpicLists() {
        return epicLists;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RestEpicSuggestions that = (RestEpicSuggestions) o;

        return epicLists != null ? epicLists.equals(that.epicLists) : that.epicLists == null;

    }

    @Override
    public int hashCode() {
        // A null list hashes to 0, while an empty list hashes to 1 under the List contract.
        return epicLists != null ? epicLists.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "RestEpicSuggestions{" +
                "epicLists=" + epicLists +
                '}';
    }
}
