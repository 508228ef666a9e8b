/*
 * Value object for a single suggested epic, holding its key, display name and done flag, with
 * equals, hashCode and toString over all three.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.data.remote;

public class RestEpicSuggestion {
    private final String key;
    private final String name;
    private final boolean isDone;

    public RestEpicSuggestion(String key, String name, boolean isDone) {
        this.key = key;
        this.name = name;
        this.isDone = isDone;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public boolean isDone() {
        return isDone;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RestEpicSuggestion that = (RestEpicSuggestion) o;

        // Compares the boolean first, then key and name; a null key or name matches only null.
        if (isDone != that.isDone) return false;
        if (key != null ? !key.equals(that.key) : that.key != null) return false;
        return name != null ? name.equals(that.name) : that.name == null;

    }

    @Override
    public int hashCode() {
        int result = key != null ? key.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        // Folds the flag in as 1 or 0, so two suggestions that differ only in isDone have hashes
        // exactly one apart.
        result = 31 * result + (isDone ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RestEpicSuggestion{" +
                "key='" + key + '\'' +
                ", name='" + name + '\'' +
                ", isDone=" + isDone +
                '}';
    }
}
