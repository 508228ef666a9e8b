/*
 * Maps raw activity event type strings onto constants, with one catch-all constant for strings
 * outside the known set.
 */
package com.atlassian.android.jira.agql.graphql.type;

public enum ActivityEventType {
  ASSIGNED("ASSIGNED"),

  COMMENTED("COMMENTED"),

  CREATED("CREATED"),

  EDITED("EDITED"),

  LIKED("LIKED"),

  PUBLISHED("PUBLISHED"),

  TRANSITIONED("TRANSITIONED"),

  UNASSIGNED("UNASSIGNED"),

  UPDATED("UPDATED"),

  VIEWED("VIEWED"),

  /**
   * Returned by safeValueOf for raw values that match no other constant
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ActivityEventType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Compares case-sensitively against each rawValue, so "assigned" or null yields $UNKNOWN instead
   * of an exception.
   */
  public static ActivityEventType safeValueOf(String rawValue) {
    for (ActivityEventType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
