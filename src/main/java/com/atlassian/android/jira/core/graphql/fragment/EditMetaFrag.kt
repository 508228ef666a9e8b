/*
 * Holds two optional edit flags and an optional autocomplete URL.
 */
package com.atlassian.android.jira.core.graphql.fragment

public data class EditMetaFrag(
  public val editable: Boolean?,
  public val required: Boolean?,
  public val autoCompleteUrl: String?
)
