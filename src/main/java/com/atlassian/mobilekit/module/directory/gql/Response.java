package com.atlassian.mobilekit.module.directory.gql;

/**
 * A GraphQL response: the data of a successful query.
 */
public class Response<T> {
    private T data;

    public T getData() {
        return data;
    }
}
