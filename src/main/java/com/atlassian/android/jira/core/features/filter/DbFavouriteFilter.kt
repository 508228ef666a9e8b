/*
 * Row type for a favourite filter, with a nullable owner and a multi-line toString that lists
 * every field.
 */
package com.atlassian.android.jira.core.features.filter

data class DbFavouriteFilter(
    val id: String,
    val name: String,
    val owner: String?
) {
    override fun toString(): String = """
  |DbFavouriteFilter [
  |  id: $id
  |  name: $name
  |  owner: $owner
  |]
  """.trimMargin()
}
