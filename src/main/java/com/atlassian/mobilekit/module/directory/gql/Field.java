package com.atlassian.mobilekit.module.directory.gql;

/**
 * Something that can stand in a selection set: its query text.
 */
public interface Field {
    String getQuery();
}
