/*
 * Holds one sprint suggestion as a plain value: its name, numeric id, state key and board name are
 * set once in the constructor, and a list of project keys is read through its getter. Equality,
 * hashing and the string form cover the four constructor fields only, so two suggestions with the
 * same four values are equal whatever their project keys.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.data.remote;

import java.util.List;

public class RestSprintSuggestion {

  private final String name;
  private final long id;

  private final String stateKey;

  private final String boardName;

  /**
   * The keys of the projects whose boards hold the sprint; absent when the response gives none.
   */
  private List<String> projectKeys;

  public RestSprintSuggestion(String name, long id, String stateKey, String boardName) {
    this.name = name;
    this.id = id;
    this.stateKey = stateKey;
    this.boardName = boardName;
  }

  /**
   * @return the name.
   */
  public String getName() {
    return name;
  }

  /**
   * @return the id.
   */
  public long getId() {
    return id;
  }

  /**
   * @return the stateKey.
   */
  public String getStateKey() {
    return stateKey;
  }

  /**
   * @return the name of the board.
   */
  public String getBoardName() {
    return boardName;
  }

  public List<String> getProjectKeys() {
    return projectKeys;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    RestSprintSuggestion that = (RestSprintSuggestion) o;

    // Compares the id first as a cheap primitive check, then each String field, where a null
    // matches only another null.
    if (id != that.id) return false;
    if (name != null ? !name.equals(that.name) : that.name != null) return false;
    if (stateKey != null ? !stateKey.equals(that.stateKey) : that.stateKey != null) return false;
    return boardName != null ? boardName.equals(that.boardName) : that.boardName == null;
  }

  @Override
  public int hashCode() {
    int result = name != null ? name.hashCode() : 0;
    // Folds the 64-bit id into 32 bits by XOR of its halves; for id 4294967301 the high half 1 and
    // the low half 5 give 4.
    result = 31 * result + (int) (id ^ (id >>> 32));
    result = 31 * result + (stateKey != null ? stateKey.hashCode() : 0);
    result = 31 * result + (boardName != null ? boardName.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RestSprintSuggestion{" +
        "name='" + name + '\'' +
        ", id=" + id +
        ", stateKey='" + stateKey + '\'' +
        ", boardName='" + boardName + '\'' +
        '}';
  }
}
