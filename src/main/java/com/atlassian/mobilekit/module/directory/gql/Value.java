package com.atlassian.mobilekit.module.directory.gql;

/**
 * An argument value, written as query text.
 */
public interface Value {
    String getQuery();
}
