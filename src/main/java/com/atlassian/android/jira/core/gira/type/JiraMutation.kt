/*
 * Exposes a shared Apollo ObjectType descriptor named "JiraMutation", with no interfaces declared.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class JiraMutation {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraMutation").build()}
}
