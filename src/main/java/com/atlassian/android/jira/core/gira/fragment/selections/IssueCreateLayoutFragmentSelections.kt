/*
 * Apollo compiled selections for the issue-create layout fragment: an optional contentSection that
 * holds a key and a list of layout items. A tab layout item carries its own item list, and a field
 * item carries fieldId and id. The lists are built bottom-up, with each private val feeding the
 * one declared after it, and __root is the only public entry. Object properties initialize in
 * declaration order, so every list must stay below the lists it uses.
 */
package com.atlassian.android.jira.core.gira.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.core.gira.type.GraphQLString
import com.atlassian.android.jira.core.gira.type.JiraFieldLayoutItem
import com.atlassian.android.jira.core.gira.type.JiraIssueCreateLayoutContentSection
import com.atlassian.android.jira.core.gira.type.JiraLayoutItem
import com.atlassian.android.jira.core.gira.type.JiraTabLayout
import com.atlassian.android.jira.core.gira.type.JiraTabLayoutItem

object IssueCreateLayoutFragmentSelections {
  private val __onJiraFieldLayoutItem: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "fieldId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "id",
          type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * Applies to each entry of a tab's items. __typename is always selected so the concrete type is
   * known. fieldId and id are applied only when that type is JiraFieldLayoutItem, so any other
   * item type yields just __typename.
   */
  private val __items1: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraFieldLayoutItem",
          possibleTypes = listOf("JiraFieldLayoutItem")
      ).selections(__onJiraFieldLayoutItem).build()
  )

  /**
   * Selected when a content-section item is a JiraTabLayout. Its items type is
   * [JiraTabLayoutItem!]!, so neither the list nor any entry in it may be null.
   */
  private val __onJiraTabLayout: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "items",
          type = JiraTabLayoutItem.type.notNull().list().notNull()
      ).selections(__items1).build()
  )

  /**
   * Applies to each content-section item. An item that is not a JiraTabLayout contributes only its
   * __typename.
   */
  private val __items: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraTabLayout",
          possibleTypes = listOf("JiraTabLayout")
      ).selections(__onJiraTabLayout).build()
  )

  private val __contentSection: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "key",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "items",
          type = JiraLayoutItem.type.notNull().list().notNull()
      ).selections(__items).build()
  )

  /**
   * contentSection has no notNull wrapper, so a null section is a valid result. Once the section
   * is present, its key and items are both required.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "contentSection",
          type = JiraIssueCreateLayoutContentSection.type
      ).selections(__contentSection).build()
  )
}
