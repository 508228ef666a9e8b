/*
 * Renders a string as a double-quoted GraphQL literal; backslashes are escaped before quotes so
 * quote escapes stay single.
 */
package com.atlassian.mobilekit.module.directory.gql;

/**
 * A string argument, quoted and escaped.
 */
public class StringValue implements Value {
    private final String value;

    public StringValue(String value) {
        this.value = value;
    }

    @Override
    public String getQuery() {
        return '"' + value.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
