/*
 * Joins NameValue arguments, each rendered by its getQuery, into the parenthesised list that
 * follows a field name in query text.
 */
package com.atlassian.mobilekit.module.directory.gql;

final class Arguments {
    private Arguments() {
    }

    /**
     * "(a: 1, b: 2)", or nothing when there are no arguments.
     */
    static String of(NameValue... arguments) {
        // Callers append the result unconditionally, so a field without arguments stays bare.
        if (arguments == null || arguments.length == 0) return "";
        StringBuilder builder = new StringBuilder("(");
        for (int i = 0; i < arguments.length; i++) {
            if (i > 0) builder.append(", ");
            builder.append(arguments[i].getQuery());
        }
        return builder.append(')').toString();
    }
}
