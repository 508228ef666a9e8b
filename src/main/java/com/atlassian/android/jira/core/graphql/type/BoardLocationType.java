/*
 * Maps the raw strings PROJECT and USER to enum constants, and safeValueOf turns any other string
 * into $UNKNOWN instead of throwing.
 */
package com.atlassian.android.jira.core.graphql.type;

public enum BoardLocationType {
    PROJECT("PROJECT"),
    USER("USER"),
    /**
     * Auto generated constant for unknown enum values
     */
    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    BoardLocationType(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return this.rawValue;
    }

    /**
     * Scans values() in declaration order; a null or unrecognised rawValue matches no constant and
     * yields $UNKNOWN.
     */
    public static BoardLocationType safeValueOf(String rawValue) {
        for (BoardLocationType enumValue : values()) {
            if (enumValue.rawValue.equals(rawValue)) {
                return enumValue;
            }
        }
        return $UNKNOWN;
    }
}
