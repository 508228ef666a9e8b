/*
 * Maps each search-result kind in the schema to a Kotlin constant that holds its exact wire string
 * in rawValue, and describes the schema enum through the companion's type. Incoming strings become
 * constants through safeValueOf. knownValues lists every constant the schema declares.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class SearchResultType(val rawValue: String) {
  attachment("attachment"),
  blogpost("blogpost"),
  board("board"),
  comment("comment"),
  component("component"),
  dashboard("dashboard"),
  database("database"),
  document("document"),
  embed("embed"),
  filter("filter"),
  folder("folder"),
  goal("goal"),
  issue("issue"),
  learning("learning"),
  message("message"),
  page("page"),
  plan("plan"),
  presentation("presentation"),
  project("project"),
  question("question"),
  repository("repository"),
  space("space"),
  spreadsheet("spreadsheet"),
  tag("tag"),
  unrecognised("unrecognised"),
  whiteboard("whiteboard"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The schema description lists the same 26 strings as the constants above, leaving out
     * UNKNOWN__.
     */
    val type: EnumType = EnumType(
      name = "SearchResultType",
      values = listOf(
        "attachment",
        "blogpost",
        "board",
        "comment",
        "component",
        "dashboard",
        "database",
        "document",
        "embed",
        "filter",
        "folder",
        "goal",
        "issue",
        "learning",
        "message",
        "page",
        "plan",
        "presentation",
        "project",
        "question",
        "repository",
        "space",
        "spreadsheet",
        "tag",
        "unrecognised",
        "whiteboard"
      )
    )

    /**
     * Matching is exact and case-sensitive over all constants, so "issue" gives issue, "Issue"
     * gives UNKNOWN__, and "unrecognised" gives its own constant rather than UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): SearchResultType = values().find { it.rawValue == rawValue } ?: UNKNOWN__

    fun knownValues(): Array<SearchResultType> = arrayOf(
      attachment,blogpost,board,comment,component,dashboard,database,document,embed,filter,folder,goal,issue,learning,message,page,plan,presentation,project,question,repository,space,spreadsheet,tag,unrecognised,whiteboard
    )
  }
}
