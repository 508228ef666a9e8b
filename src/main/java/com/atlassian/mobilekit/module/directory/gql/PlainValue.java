package com.atlassian.mobilekit.module.directory.gql;

/**
 * An argument written as it is: a number, a boolean or an enum value.
 */
public class PlainValue implements Value {
    private final Object value;

    public PlainValue(Object value) {
        this.value = value;
    }

    @Override
    public String getQuery() {
        return String.valueOf(value);
    }
}
