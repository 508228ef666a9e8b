/*
 * Declares the ListExpandedField_IssueLinkJsonBean object type, listing EditMeta and
 * ExpandableField as the interfaces it implements.
 */
package com.atlassian.android.jira.core.graphql.type

import com.apollographql.apollo3.api.ObjectType

class ListExpandedField_IssueLinkJsonBean {
  companion object {
    val type: ObjectType = ObjectType.Builder("ListExpandedField_IssueLinkJsonBean").interfaces(listOf(EditMeta.type,
        ExpandableField.type)).build()
  }
}
