/*
 * Holds an epic as received from the server: the self URI, key and id go to RestBasicIssue, and
 * this class adds the epic's name, summary, colour and done flag. All of these are fixed at
 * construction.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.data.remote;

import com.atlassian.android.jira.core.features.issue.common.data.remote.RestBasicIssue;

import java.net.URI;

public class RestEpic extends RestBasicIssue {

    private final String name;
    private final String summary;
    private final RestEpicColor color;
    private final boolean done;

    /**
     * id is a boxed Long and may be null; every value is stored exactly as given.
     */
    public RestEpic(URI self, String key, Long id, String name, String summary, RestEpicColor color, boolean done) {
        super(self, key, id);
        this.name = name;
        this.summary = summary;
        this.color = color;
        this.done = done;
    }

    public String getName() {
        return name;
    }

    public String getSummary() {
        return summary;
    }

    public RestEpicColor getColor() {
        return color;
    }

    public boolean isDone() {
        return done;
    }

    /**
     * Carries the colour as a string key only; key is not final, but with no setter it keeps its
     * constructed value.
     */
    public static class RestEpicColor {
        private String key;

        public RestEpicColor(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }
}
