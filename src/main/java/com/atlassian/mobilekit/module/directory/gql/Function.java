package com.atlassian.mobilekit.module.directory.gql;

/**
 * A scalar field with arguments, e.g. avatarUrl(size: 500).
 */
public class Function implements Field, Value {
    private final String name;
    private final NameValue[] arguments;

    public Function(String name, NameValue... arguments) {
        this.name = name;
        this.arguments = arguments;
    }

    /**
     * A field with one argument written as it is.
     */
    public static Function func(String name, String argumentName, String argumentValue) {
        return new Function(name, new NameValue(argumentName, new PlainValue(argumentValue)));
    }

    @Override
    public String getQuery() {
        return name + Arguments.of(arguments);
    }
}
