/*
 * Holds epic data decoded from a GraphQL response; every field is nullable, and color is a nested
 * object.
 */
package com.atlassian.android.jira.core.graphql.fragment

import com.atlassian.android.jira.core.graphql.type.ColorKey

data class EpicFrag(
  val id: Long?,
  val key: String?,
  val self: String?,
  val name: String?,
  val summary: String?,
  val color: Color?,
  val done: Boolean?,
) {
  data class Color(
    val key: ColorKey?,
  )
}
