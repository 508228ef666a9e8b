package com.atlassian.mobilekit.module.directory.gql;

/**
 * "name: value": an argument, or, as a field, an aliased field.
 */
public class NameValue implements Field, Value {
    private final String name;
    private final Value value;

    public NameValue(String name, Value value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getQuery() {
        return name + ": " + value.getQuery();
    }
}
