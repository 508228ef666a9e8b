/*
 * Value object for one labelled group of epic suggestions: listDescriptor names the group and
 * epicNames holds its RestEpicSuggestion entries. equals, hashCode and toString cover both fields
 * and handle nulls explicitly, so two descriptors with null labels and equal lists are equal.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.data.remote;

import java.util.List;

public class RestEpicDescriptor {
    private final String listDescriptor;
    private final List<RestEpicSuggestion> epicNames;

    public RestEpicDescriptor(String listDescriptor, List<RestEpicSuggestion> epicNames) {
        this.listDescriptor = listDescriptor;
        this.epicNames = epicNames;
    }

    public String getListDescriptor() {
        return listDescriptor;
    }

    public List<RestEpicSuggestion> getEpicNames() {
        return epicNames;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass is never equal to a
        // plain RestEpicDescriptor.
        if (o == null || getClass() != o.getClass()) return false;

        RestEpicDescriptor that = (RestEpicDescriptor) o;

        if (listDescriptor != null ? !listDescriptor.equals(that.listDescriptor) : that.listDescriptor != null)
            return false;
        // List equality is order-sensitive and relies on RestEpicSuggestion.equals for each entry.
        return epicNames != null ? epicNames.equals(that.epicNames) : that.epicNames == null;

    }

    @Override
    public int hashCode() {
        int result = listDescriptor != null ? listDescriptor.hashCode() : 0;
        // Uses the usual 31-multiplier mix, where a null field contributes 0; a descriptor with a
        // null label and a null list hashes to 0.
        result = 31 * result + (epicNames != null ? epicNames.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RestEpicDescriptor{" +
                "listDescriptor='" + listDescriptor + '\'' +
                ", epicNames=" + epicNames +
                '}';
    }
}
