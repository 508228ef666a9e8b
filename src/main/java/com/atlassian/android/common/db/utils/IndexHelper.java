/*
 * Builds a CREATE INDEX IF NOT EXISTS statement: field adds columns to the open list and build
 * closes it.
 */
package com.atlassian.android.common.db.utils;

/**
 * Index creation
 */
public class IndexHelper {

    private final StringBuilder builder;

    public IndexHelper(String table, String index) {
        builder = new StringBuilder("CREATE INDEX IF NOT EXISTS " + index + " ON " + table + "(");
    }

    public IndexHelper field(String column) {
        // A trailing '(' means this is the first column, so no comma goes before it.
        if (builder.charAt(builder.length() - 1) != '(') {
            builder.append(", ");
        }
        builder.append(column);
        return this;
    }

    public String build() {
        return builder.append(")").toString();
    }

}
