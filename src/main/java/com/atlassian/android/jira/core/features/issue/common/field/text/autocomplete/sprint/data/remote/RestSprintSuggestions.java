/*
 * Holds two lists of sprint suggestions, one under suggestions and one under allMatches, as set in
 * the constructor; equality, hashing and the string form all use both lists.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.data.remote;

import java.util.List;

public class RestSprintSuggestions {

  private final List<RestSprintSuggestion> suggestions;
  private final List<RestSprintSuggestion> allMatches;

  public RestSprintSuggestions(List<RestSprintSuggestion> suggestions, List<RestSprintSuggestion> allMatches) {
    this.suggestions = suggestions;
    this.allMatches = allMatches;
  }

  public List<RestSprintSuggestion> getSuggestions() {
    return suggestions;
  }

  public List<RestSprintSuggestion> getAllMatches() {
    return allMatches;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    RestSprintSuggestions that = (RestSprintSuggestions) o;

    // List equality goes element by element in order using RestSprintSuggestion.equals, so the
    // same sprints in another order are not equal, and a null list equals only null.
    if (suggestions != null ? !suggestions.equals(that.suggestions) : that.suggestions != null)
      return false;
    return allMatches != null ? allMatches.equals(that.allMatches) : that.allMatches == null;
  }

  @Override
  public int hashCode() {
    // Combines the two list hashes with multiplier 31, so swapping the lists generally changes the
    // result.
    int result = suggestions != null ? suggestions.hashCode() : 0;
    result = 31 * result + (allMatches != null ? allMatches.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RestSprintSuggestions{" +
        "suggestions=" + suggestions +
        ", allMatches=" + allMatches +
        '}';
  }
}
