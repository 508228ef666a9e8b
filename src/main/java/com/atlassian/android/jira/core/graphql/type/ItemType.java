/*
 * Maps the raw strings for dev summary, field, panel, releases panel and tab items to enum
 * constants, and safeValueOf falls back to $UNKNOWN for any other string.
 */
package com.atlassian.android.jira.core.graphql.type;

public enum ItemType {
    DEV_SUMMARY("DEV_SUMMARY"),
    FIELD("FIELD"),
    PANEL("PANEL"),
    RELEASES_PANEL("RELEASES_PANEL"),
    TAB("TAB"),
    /**
     * Auto generated constant for unknown enum values
     */
    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    ItemType(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return this.rawValue;
    }

    /**
     * Linear scan over values(); null or unrecognised input matches nothing and returns $UNKNOWN.
     */
    public static ItemType safeValueOf(String rawValue) {
        for (ItemType enumValue : values()) {
            if (enumValue.rawValue.equals(rawValue)) {
                return enumValue;
            }
        }
        return $UNKNOWN;
    }
}
