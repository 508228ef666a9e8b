/*
 * Declares the ListExpandedField_String object type, listing EditMeta and ExpandableField as the
 * interfaces it implements.
 */
package com.atlassian.android.jira.core.graphql.type

import com.apollographql.apollo3.api.ObjectType

class ListExpandedField_String {
  companion object {
    val type: ObjectType = ObjectType.Builder("ListExpandedField_String").interfaces(listOf(EditMeta.type,
        ExpandableField.type)).build()
  }
}
