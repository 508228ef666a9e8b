/*
 * Builds a GraphQL selection as text: a named field with its arguments and a brace block of child
 * fields, or only the brace block when unnamed. Children render in insertion order through their
 * getQuery, so nested entities expand recursively. With name user, argument userId "u1" and field
 * id it renders user(userId: "u1") { id }.
 */
package com.atlassian.mobilekit.module.directory.gql;

import java.util.ArrayList;
import java.util.List;

/**
 * An object field with its selection set; without a name it is the query's root selection.
 */
public class Entity implements Field {
    private final String name;
    private final NameValue[] arguments;
    private final List<Field> fields = new ArrayList<>();

    public Entity(Empty noArguments) {
        // The String cast picks the varargs constructor with no arguments, leaving name null.
        this((String) null);
    }

    public Entity(String name, Empty noArguments) {
        this(name);
    }

    public Entity(String name, NameValue... arguments) {
        this.name = name;
        this.arguments = arguments;
    }

    public void addField(String... names) {
        for (final String name : names) {
            fields.add(() -> name);
        }
    }

    public void addField(Field field) {
        fields.add(field);
    }

    @Override
    public String getQuery() {
        StringBuilder builder = new StringBuilder();
        if (name != null) builder.append(name).append(Arguments.of(arguments)).append(' ');
        builder.append('{');
        for (Field field : fields) {
            builder.append(' ').append(field.getQuery());
        }
        return builder.append(" }").toString();
    }
}
